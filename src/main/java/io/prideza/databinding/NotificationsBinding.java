/*
 * Declares the views of the notification list screen and one bindable NotificationViewModel. The
 * views are a header with title, filter and back button, the recycler list, two empty-state texts,
 * a reset-filter block and a shimmer container. A concrete subclass passes the located views to
 * the constructor, which stores each in a public final field. The view model goes in through the
 * abstract setViewModel, which the subclass implements, and comes back out through getViewModel.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.prideza.features.notification.viewmodel.NotificationViewModel;

/**
 * Base for the notification list screen (activity_notification_list): the list, its empty and
 * filtered-out states, and the shimmer shown while loading.
 */
public abstract class NotificationsBinding extends ViewDataBinding {
  public final FrameLayout backButton;

  public final TextView emptyFilters;

  public final TextView emptyNotification;

  public final TextView filter;

  public final LinearLayout headerLayout;

  public final LinearLayout layoutRoot;

  public final RecyclerView recyclerView;

  public final AppCompatButton resetFilterButton;

  public final RelativeLayout resetFilterLayout;

  public final View separator;

  public final ShimmerFrameLayout shimmerContainer;

  public final TextView title;

  /**
   * Null until setViewModel runs, so getViewModel returns null before that.
   */
  @Bindable
  protected NotificationViewModel viewModel;

  protected NotificationsBinding(Object _bindingComponent, View _root, FrameLayout backButton,
      TextView emptyFilters, TextView emptyNotification, TextView filter,
      LinearLayout headerLayout, LinearLayout layoutRoot, RecyclerView recyclerView,
      AppCompatButton resetFilterButton, RelativeLayout resetFilterLayout, View separator,
      ShimmerFrameLayout shimmerContainer, TextView title) {
    // Zero observable slots: the view model is held, but this base registers nothing to watch.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.emptyFilters = emptyFilters;
    this.emptyNotification = emptyNotification;
    this.filter = filter;
    this.headerLayout = headerLayout;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.resetFilterButton = resetFilterButton;
    this.resetFilterLayout = resetFilterLayout;
    this.separator = separator;
    this.shimmerContainer = shimmerContainer;
    this.title = title;
  }

  public abstract void setViewModel(NotificationViewModel viewModel);

  /**
   * Returns the field as stored, with no null check.
   */
  public NotificationViewModel getViewModel() {
    return viewModel;
  }
}
