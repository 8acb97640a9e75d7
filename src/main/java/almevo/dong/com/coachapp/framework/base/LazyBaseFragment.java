/*
 * Tracks two inputs, a started view and the user visible hint, and reports their combination only
 * when it changes.
 */
package almevo.dong.com.coachapp.framework.base;

/**
 * Fragment told when it becomes visible or hidden, for pages that load their data only when shown.
 * onFragmentVisibleChange(true) comes once the view exists and the fragment is started, if it is
 * the page being shown (user visible hint set by a ViewPager adapter); after that on every change
 * of the hint. A new view starts over.
 */
public class LazyBaseFragment extends BaseFragment {

    private boolean viewStarted;
    private boolean reportedVisible;

    @Override
    public void onStart() {
        super.onStart();
        // True only when onCreateView produced a view; a fragment without one never reports
        // visible.
        viewStarted = getView() != null;
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewStarted = false;
        // Reset so that the next view reports true again once it is shown.
        reportedVisible = false;
    }

    /** Called with the new visibility; subclasses load their data when it is true. */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    private void checkVisibility() {
        // Example: the hint arrives true before the view exists, which gives false and no call.
        // onStart then gives true and one call, and swiping away gives false and a second call.
        boolean visible = viewStarted && getUserVisibleHint();
        if (visible != reportedVisible) {
            reportedVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }
}
