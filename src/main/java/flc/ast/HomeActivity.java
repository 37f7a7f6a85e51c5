/*
 * Taps on the four bottom-bar words reach showTab through onClickCallback. In one fragment
 * transaction it shows the chosen tab's fragment, hides the others and marks only the chosen word
 * selected. initView must run before initData, because showTab loops over tabViews.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import claude.laofude.shengl.R;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.MovieFragment;

/**
 * Start screen: four tabs (movies, wallpapers, video tools, files) over a bottom bar of words.
 * Each tab's fragment is added the first time it is shown and then only shown or hidden.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Tag prefix plus tab index ties each tab to its fragment, e.g. index 2 gives home_tab_2.
     */
    private static final String TAG_TAB = "home_tab_";
    private TextView[] tabViews;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // This array order is the tab index showTab and createFragment use: 0 movies through 3
        // files.
        tabViews = new TextView[]{mDataBinding.tvHomeMovie, mDataBinding.tvHomeWallpaper,
                mDataBinding.tvHomeVideo, mDataBinding.tvHomeFile};
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        // Opens the movie tab on start; after a restore, the tag lookup finds the restored
        // fragments.
        showTab(0);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeMovie:
                showTab(0);
                break;
            case R.id.tvHomeWallpaper:
                showTab(1);
                break;
            case R.id.tvHomeVideo:
                showTab(2);
                break;
            case R.id.tvHomeFile:
                showTab(3);
                break;
        }
    }

    /**
     * Any index other than 1 to 3, including 0, yields the movie fragment.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new Fragment2();
            case 2:
                return new Fragment3();
            case 3:
                return new FileFragment();
            default:
                return new MovieFragment();
        }
    }

    /**
     * Fragments are found by tag, so ones the system restored are reused instead of added twice.
     */
    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabViews.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAG_TAB + i);
            if (i == index) {
                if (fragment == null) {
                    // Created only when no fragment has this tag yet, e.g. the first tap on files
                    // adds FileFragment as home_tab_3.
                    transaction.add(R.id.flHomeContainer, createFragment(i), TAG_TAB + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Each call highlights just the chosen word and clears the rest.
            tabViews[i].setSelected(i == index);
        }
        // commit schedules the changes instead of running them at once.
        transaction.commit();
    }
}
