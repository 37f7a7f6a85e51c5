/*
 * Shows the details of the film bean that the list screens place in the static data field.
 * initView binds the bean and decodes its extra text into an ExtraBean. It then walks the actor
 * list, sorting names into director and starring lines by what each actor's role text contains.
 */
package flc.ast.activity;

import claude.laofude.shengl.R;

import flc.ast.BaseAc;
import flc.ast.bean.ExtraBean;
import flc.ast.databinding.ActivityFilmDetailsBinding;
import flc.ast.view.MyTitleView;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.JsonUtil;
import stark.common.bean.StkResBean;

public class FilmDetailsActivity extends BaseAc<ActivityFilmDetailsBinding>
{
    public static StkResBean data;

    @Override
    public int onCreate() {
        return R.layout.activity_film_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setResBean(data);

        // data must be set before this activity starts, or this line throws a
        // NullPointerException. The extra string goes through JsonUtil.decode before it is parsed.
        ExtraBean extraBean = JsonUtil.fromJson(JsonUtil.decode(data.getExtra()), ExtraBean.class);
        mDataBinding.setExtraBean(extraBean);

        StringBuilder directorNames = new StringBuilder();
        StringBuilder starringNames = new StringBuilder();
        for (ExtraBean.ActorList actor : extraBean.getActorList()) {
            String role = actor.getRole();
            if (role.contains("导演")) {
                directorNames.append(actor.getName());
                directorNames.append("、");
            }
            // These checks are independent of the one above, so an actor whose role matches both
            // appears in both lines.
            if (role.contains("饰") || role.contains("演员")) {
                starringNames.append(actor.getName());
                starringNames.append("、");
            }
        }
        // Removes the separator added after the last name. An empty builder is left untouched, so
        // the label is formatted with an empty name list.
        if (directorNames.length() > 0) {
            directorNames.setLength(directorNames.length() - 1);
        }

        if (starringNames.length() > 0) {
            starringNames.setLength(starringNames.length() - 1);
        }
        mDataBinding.tvDirector.setText(getString(R.string.director, directorNames));

        mDataBinding.tvStarring.setText(getString(R.string.starring, starringNames));
    }

    @Override
    public void initData() {

    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }

}
