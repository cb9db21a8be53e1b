/*
 * Gives typed access to the watch-history screen: a RelativeLayout root with a progress bar, a
 * RecyclerView, an inner RelativeLayout and a no-items text view. Both inflate overloads end in
 * bind, which finds each child by id and passes them all to the private constructor, so bind is
 * the only way to get an instance. A caller inflates a new layout or binds one that is already
 * inflated, then reads the public fields and hands getRoot to the screen. The fields are final, so
 * one instance always refers to the same views.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewWatched;

  @NonNull
  public final RelativeLayout relativeLayoutBook;

  @NonNull
  public final AppCompatTextView textViewNoItem;

  private ActivityWatchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewWatched,
      @NonNull RelativeLayout relativeLayoutBook, @NonNull AppCompatTextView textViewNoItem) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewWatched = recyclerViewWatched;
    this.relativeLayoutBook = relativeLayoutBook;
    this.textViewNoItem = textViewNoItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout params.
    // Attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Because id is
    // reassigned before each lookup, it holds the id that failed. For example, if
    // recycler_view_watched is absent, id still equals R.id.recycler_view_watched at the break,
    // and the last two views are never looked up.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_watched;
      RecyclerView recyclerViewWatched = rootView.findViewById(id);
      if (recyclerViewWatched == null) {
        break missingId;
      }

      id = R.id.relative_layout_book;
      RelativeLayout relativeLayoutBook = rootView.findViewById(id);
      if (relativeLayoutBook == null) {
        break missingId;
      }

      id = R.id.text_view_no_item;
      AppCompatTextView textViewNoItem = rootView.findViewById(id);
      if (textViewNoItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout, even when every
      // child was found.
      return new ActivityWatchHistoryBinding((RelativeLayout) rootView, progressBar,
          recyclerViewWatched, relativeLayoutBook, textViewNoItem);
    }
    // Turns the numeric id into its full resource name so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
