/*
 * Binds film entries held as StkResBean into item_film rows. FilmItemProvider hands the whole bean
 * to the layout, then decodes the bean's extra JSON into an ExtraBean. It turns the actor list
 * into two name lists, directors and starring, which are shown through the director and starring
 * string resources.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ExtraBean;
import flc.ast.databinding.ItemFilmBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.JsonUtil;
import stark.common.bean.StkResBean;

public class FilmListAdapter extends StkProviderMultiAdapter<StkResBean> {
    public FilmListAdapter() {
        addItemProvider(new FilmItemProvider());
    }

    public class FilmItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_film;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean resBean = (StkResBean) o;
            ItemFilmBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            if (binding != null) {
                binding.setResource(resBean);

                // JsonUtil converts the bean's extra field into an ExtraBean; the role text of each
                // actor decides which list the actor joins.
                ExtraBean extraBean = JsonUtil.fromJson(JsonUtil.decode(resBean.getExtra()), ExtraBean.class);
                StringBuilder director = new StringBuilder();
                StringBuilder starring = new StringBuilder();
                // Both checks run for each actor, so a role matching the director literal and also
                // one of the two acting literals puts the same name in both lists.
                for (ExtraBean.ActorList actor : extraBean.getActorList()) {
                    String role = actor.getRole();
                    if (role.contains("导演")) {
                        director.append(actor.getName()).append("、");
                    }
                    if (role.contains("饰") || role.contains("演员")) {
                        starring.append(actor.getName()).append("、");
                    }
                }
                // Each name is followed by the one-character separator, so cutting one character
                // drops only the trailing separator: names A and B give A、B、 and then A、B. An
                // empty builder is left as is, so the resource gets an empty string.
                if (director.length() > 0) {
                    director.setLength(director.length() - 1);
                }
                if (starring.length() > 0) {
                    starring.setLength(starring.length() - 1);
                }

                binding.director.setText(getContext().getString(R.string.director, director));
                binding.starring.setText(getContext().getString(R.string.starring, starring));
            }
        }
    }
}
