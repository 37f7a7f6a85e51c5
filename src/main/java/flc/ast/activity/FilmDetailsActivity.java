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
    /**
     * Set by the list screens before launch; initView dereferences it without a null check.
     */
    public static StkResBean data;

    @Override
    public int onCreate() {
        return R.layout.activity_film_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setResBean(data);

        // The resource's extra field is decoded, then parsed into ExtraBean; the actor list below
        // depends on it.
        ExtraBean extraBean = JsonUtil.fromJson(JsonUtil.decode(data.getExtra()), ExtraBean.class);
        mDataBinding.setExtraBean(extraBean);

        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        for (ExtraBean.ActorList actorList : extraBean.getActorList()) {
            String role = actorList.getRole();
            // One actor can match both checks and then appears on both the director and starring
            // lines.
            if (role.contains("导演")) {
                stringBuilder.append(actorList.getName());
                stringBuilder.append("、");
            }
            if (role.contains("饰") || role.contains("演员")) {
                stringBuilder1.append(actorList.getName());
                stringBuilder1.append("、");
            }
        }
        // Drops the trailing separator, which is one character: "A、B、" becomes "A、B". An empty
        // builder stays empty.
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }

        if (stringBuilder1.length() > 0) {
            stringBuilder1.setLength(stringBuilder1.length() - 1);
        }
        // Empty builders still produce the formatted line, just with no names.
        String director = getString(R.string.director, stringBuilder);
        mDataBinding.tvDirector.setText(director);

        String starring = getString(R.string.starring, stringBuilder1);
        mDataBinding.tvStarring.setText(starring);
    }

    @Override
    public void initData() {

    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }

}
