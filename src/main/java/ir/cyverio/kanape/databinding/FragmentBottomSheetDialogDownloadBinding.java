/*
 * Wraps the fragment_bottom_sheet_dialog_download layout, which has a ConstraintLayout root, a
 * radio group, a separator view and a title. inflate builds the tree and forwards it to bind. bind
 * looks up the three children and either returns the filled holder or throws, naming the first
 * absent view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentBottomSheetDialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final View separatedLine;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentBottomSheetDialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radio, @NonNull View separatedLine, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.radio = radio;
    this.separatedLine = separatedLine;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root for bind; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogDownloadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The radio group's id comes from com.airbnb.lottie.R, not the app's R, so the view is
      // matched against that class's id value.
      id = com.airbnb.lottie.R.id.radio;
      RadioGroup radio = rootView.findViewById(com.airbnb.lottie.R.id.radio);
      if (radio == null) {
        break missingId;
      }

      // Any View type is accepted here, since only its presence is checked.
      id = R.id.separated_line;
      View separatedLine = rootView.findViewById(R.id.separated_line);
      if (separatedLine == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBottomSheetDialogDownloadBinding((ConstraintLayout) rootView, radio,
          separatedLine, txtTitle);
    }
    // Builds the error message from the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
