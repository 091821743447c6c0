/*
 * Passes each scroll event of an alert's list to AlertController.manageScrollIndicators, along
 * with the two indicator views given at construction, so those views are checked again as the list
 * moves; scroll-state changes are ignored.
 */
package android.support.v7.app;

import android.view.View;
import android.widget.AbsListView;

public class AlertScrollListener implements AbsListView.OnScrollListener {
  public final AlertController alertController;
  public final View topView;
  public final View bottomView;

  public AlertScrollListener(AlertController alertController, View topView, View bottomView) {
    this.alertController = alertController;
    this.topView = topView;
    this.bottomView = bottomView;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {}

  @Override
  public void onScroll(AbsListView listview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    AlertController.manageScrollIndicators(listview, topView, bottomView);
  }
}
