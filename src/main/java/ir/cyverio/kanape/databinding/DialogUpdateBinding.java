/*
 * Gives typed access to the dialog_update layout, whose FrameLayout root holds a submit area,
 * images, and text views for the title, versions, change list, percent and message. inflate
 * creates the tree and hands it to bind. bind checks the eleven child IDs one after another and
 * throws a NullPointerException naming the first that findViewById cannot resolve. Only when all
 * are present does the private constructor store them in final fields, so a DialogUpdateBinding
 * never holds a null view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cntSubmit;

  /**
   * Declared as AppCompatImageView while imgDownload is a plain ImageView, so the view under
   * R.id.imageView must be an AppCompatImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final LinearLayout lytSubmit;

  @NonNull
  public final AppCompatTextView txtChangesList;

  @NonNull
  public final AppCompatTextView txtCurrentVersion;

  @NonNull
  public final AppCompatTextView txtLastUpdateVersion;

  @NonNull
  public final AppCompatTextView txtPercent;

  @NonNull
  public final AppCompatTextView txtSubmit;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtUpdateMessage;

  /**
   * Reached only from bind after all eleven lookups succeed; the constructor just copies
   * references and performs no checks.
   */
  private DialogUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cntSubmit, @NonNull AppCompatImageView imageView,
      @NonNull ImageView imgDownload, @NonNull LinearLayout lytSubmit,
      @NonNull AppCompatTextView txtChangesList, @NonNull AppCompatTextView txtCurrentVersion,
      @NonNull AppCompatTextView txtLastUpdateVersion, @NonNull AppCompatTextView txtPercent,
      @NonNull AppCompatTextView txtSubmit, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtUpdateMessage) {
    this.rootView = rootView;
    this.cntSubmit = cntSubmit;
    this.imageView = imageView;
    this.imgDownload = imgDownload;
    this.lytSubmit = lytSubmit;
    this.txtChangesList = txtChangesList;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtLastUpdateVersion = txtLastUpdateVersion;
    this.txtPercent = txtPercent;
    this.txtSubmit = txtSubmit;
    this.txtTitle = txtTitle;
    this.txtUpdateMessage = txtUpdateMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout root itself, which is the view
    // bind must search and cast.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added with the
    // LayoutParams produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, which lets the throw below name the failing resource.
    int id;
    missingId: {
      id = R.id.cnt_submit;
      ConstraintLayout cntSubmit = rootView.findViewById(id);
      if (cntSubmit == null) {
        break missingId;
      }

      // This ID is imageView rather than snake_case like the others, and the lookup depends on
      // that exact name in the layout.
      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.lyt_submit;
      LinearLayout lytSubmit = rootView.findViewById(id);
      if (lytSubmit == null) {
        break missingId;
      }

      id = R.id.txt_changes_list;
      AppCompatTextView txtChangesList = rootView.findViewById(id);
      if (txtChangesList == null) {
        break missingId;
      }

      id = R.id.txt_current_version;
      AppCompatTextView txtCurrentVersion = rootView.findViewById(id);
      if (txtCurrentVersion == null) {
        break missingId;
      }

      id = R.id.txt_last_update_version;
      AppCompatTextView txtLastUpdateVersion = rootView.findViewById(id);
      if (txtLastUpdateVersion == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      AppCompatTextView txtPercent = rootView.findViewById(id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      AppCompatTextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_message;
      AppCompatTextView txtUpdateMessage = rootView.findViewById(id);
      if (txtUpdateMessage == null) {
        break missingId;
      }

      // The FrameLayout cast runs only now, so a root of another type fails here, after every
      // child has been found.
      return new DialogUpdateBinding((FrameLayout) rootView, cntSubmit, imageView, imgDownload,
          lytSubmit, txtChangesList, txtCurrentVersion, txtLastUpdateVersion, txtPercent, txtSubmit,
          txtTitle, txtUpdateMessage);
    }
    // If txt_update_message is the only absent view, ten lookups succeed before this message is
    // built from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a caller that does not catch it lets the mismatch between layout and binding
    // fail at the point of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
