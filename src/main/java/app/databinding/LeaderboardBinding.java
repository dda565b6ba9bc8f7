/*
 * Base binding for the referral leaderboard screen, holding the back button, banner and avatar
 * images, the title, balance and terms texts, the tab strip with its indicator, the view pager and
 * the scroll container. The concrete binding passes every view through the protected constructor,
 * which stores each one unchanged; no inflate or bind method is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the referral leaderboard screen (fragment_leaderboard). FragmentLeaderboardBinding
 * fills them.
 */
public abstract class LeaderboardBinding extends ViewDataBinding {
    public final View backButton;
    public final ImageView bannerImage;
    public final ImageView avatarImage;
    public final TextView tvTitle;
    public final TextView tvBalance;
    public final TextView tvTermTitle;
    /**
     * The tab layout and the view pager are separate fields, and nothing in this class links the
     * tabs to the pager.
     */
    public final TabLayout tabLayout;
    public final View tabIndicator;
    public final ViewPager viewPager;
    public final View tabContainer;
    public final NestedScrollView scrollContainer;

    /**
     * Parameter order must match the subclass call, from the back button first to the scroll
     * container last.
     */
    protected LeaderboardBinding(Object bindingComponent, View root, int localFieldCount,
            View backButton, ImageView bannerImage, ImageView avatarImage, TextView tvTitle,
            TextView tvBalance, TextView tvTermTitle, TabLayout tabLayout, View tabIndicator,
            ViewPager viewPager, View tabContainer, NestedScrollView scrollContainer) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.bannerImage = bannerImage;
        this.avatarImage = avatarImage;
        this.tvTitle = tvTitle;
        this.tvBalance = tvBalance;
        this.tvTermTitle = tvTermTitle;
        this.tabLayout = tabLayout;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
        this.scrollContainer = scrollContainer;
    }
}
