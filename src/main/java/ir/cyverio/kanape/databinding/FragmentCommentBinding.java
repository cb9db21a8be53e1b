/*
 * Binds the comment screen layout, whose root is a ConstraintLayout. It covers the comment list
 * and progress bar, and the input area with text field, spoiler checkbox, send icon and avatar. It
 * also covers separate reply and edit areas, a delete icon and the two text views that show a
 * reply's username and comment. inflate builds the tree and calls bind. bind resolves all fourteen
 * child ids plus the root and throws with the name of the first id it cannot find, so a returned
 * binding always has every field set.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

/**
 * Constructed only through bind; each field is final and refers to a view inside the tree rooted
 * at rootView.
 */
public final class FragmentCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBoxSpoil;

    /**
     * CircleImageView is an app class, so the cast in bind requires the view under this id to be
     * that class or a subclass.
     */
    @NonNull
    public final CircleImageView circleImageViewAvatar;

    @NonNull
    public final AppCompatEditText edtTxtComment;

    @NonNull
    public final AppCompatImageView imgSend;

    @NonNull
    public final AppCompatImageView imgViewDelete;

    @NonNull
    public final RelativeLayout layoutComment;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewComment;

    /**
     * Typed as a plain View, so any widget under red_layout passes without a cast.
     */
    @NonNull
    public final View redLayout;

    @NonNull
    public final RelativeLayout relativeLayoutEdit;

    @NonNull
    public final RelativeLayout relativeLayoutReply;

    @NonNull
    public final RelativeLayout relativeLayoutSend;

    /**
     * Same object as rootView: bind sets it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView txtReplayComment;

    @NonNull
    public final AppCompatTextView txtReplayUsername;

    /**
     * Copies the looked-up views into the final fields without any checks; bind is the only caller
     * and has already rejected absent views.
     */
    private FragmentCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBoxSpoil,
            @NonNull CircleImageView circleImageViewAvatar,
            @NonNull AppCompatEditText edtTxtComment, @NonNull AppCompatImageView imgSend,
            @NonNull AppCompatImageView imgViewDelete, @NonNull RelativeLayout layoutComment,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewComment,
            @NonNull View redLayout, @NonNull RelativeLayout relativeLayoutEdit,
            @NonNull RelativeLayout relativeLayoutReply, @NonNull RelativeLayout relativeLayoutSend,
            @NonNull ConstraintLayout root, @NonNull AppCompatTextView txtReplayComment,
            @NonNull AppCompatTextView txtReplayUsername) {
        this.rootView = rootView;
        this.checkBoxSpoil = checkBoxSpoil;
        this.circleImageViewAvatar = circleImageViewAvatar;
        this.edtTxtComment = edtTxtComment;
        this.imgSend = imgSend;
        this.imgViewDelete = imgViewDelete;
        this.layoutComment = layoutComment;
        this.progressBar = progressBar;
        this.recyclerViewComment = recyclerViewComment;
        this.redLayout = redLayout;
        this.relativeLayoutEdit = relativeLayoutEdit;
        this.relativeLayoutReply = relativeLayoutReply;
        this.relativeLayoutSend = relativeLayoutSend;
        this.root = root;
        this.txtReplayComment = txtReplayComment;
        this.txtReplayUsername = txtReplayUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so XML layout params on the root are not applied and the root
        // is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the code below rather than the inflater, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Lookups run in field order, so the reported id is the first absent one in that
            // order: with both checkBoxSpoil and txtReplayUsername absent, the exception names
            // checkBoxSpoil.
            id = R.id.checkBoxSpoil;
            AppCompatCheckBox checkBoxSpoil = (AppCompatCheckBox) rootView.findViewById(id);
            if (checkBoxSpoil == null) {
                break missingId;
            }

            id = R.id.circleImageViewAvatar;
            // A view of the wrong type under this id fails with ClassCastException rather than
            // with the missing-view message.
            CircleImageView circleImageViewAvatar = (CircleImageView) rootView.findViewById(id);
            if (circleImageViewAvatar == null) {
                break missingId;
            }

            id = R.id.edtTxtComment;
            AppCompatEditText edtTxtComment = (AppCompatEditText) rootView.findViewById(id);
            if (edtTxtComment == null) {
                break missingId;
            }

            id = R.id.imgSend;
            AppCompatImageView imgSend = (AppCompatImageView) rootView.findViewById(id);
            if (imgSend == null) {
                break missingId;
            }

            id = R.id.imgViewDelete;
            AppCompatImageView imgViewDelete = (AppCompatImageView) rootView.findViewById(id);
            if (imgViewDelete == null) {
                break missingId;
            }

            id = R.id.layoutComment;
            RelativeLayout layoutComment = (RelativeLayout) rootView.findViewById(id);
            if (layoutComment == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewComment;
            RecyclerView recyclerViewComment = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewComment == null) {
                break missingId;
            }

            id = R.id.red_layout;
            // No cast here; only presence is checked for red_layout.
            View redLayout = rootView.findViewById(id);
            if (redLayout == null) {
                break missingId;
            }

            id = R.id.relative_layout_edit;
            RelativeLayout relativeLayoutEdit = (RelativeLayout) rootView.findViewById(id);
            if (relativeLayoutEdit == null) {
                break missingId;
            }

            id = R.id.relativeLayoutReply;
            RelativeLayout relativeLayoutReply = (RelativeLayout) rootView.findViewById(id);
            if (relativeLayoutReply == null) {
                break missingId;
            }

            id = R.id.relativeLayoutSend;
            RelativeLayout relativeLayoutSend = (RelativeLayout) rootView.findViewById(id);
            if (relativeLayoutSend == null) {
                break missingId;
            }

            // The root cast comes after twelve successful lookups, so a root that is not a
            // ConstraintLayout throws before the reply text views are checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.txtReplayComment;
            AppCompatTextView txtReplayComment = (AppCompatTextView) rootView.findViewById(id);
            if (txtReplayComment == null) {
                break missingId;
            }

            id = R.id.txtReplayUsername;
            AppCompatTextView txtReplayUsername = (AppCompatTextView) rootView.findViewById(id);
            if (txtReplayUsername == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block, so all sixteen arguments are
            // non-null.
            return new FragmentCommentBinding((ConstraintLayout) rootView, checkBoxSpoil,
                    circleImageViewAvatar, edtTxtComment, imgSend, imgViewDelete, layoutComment,
                    progressBar, recyclerViewComment, redLayout, relativeLayoutEdit,
                    relativeLayoutReply, relativeLayoutSend, root, txtReplayComment,
                    txtReplayUsername);
        }
        // Only a break reaches here, so id still holds the id that failed, and its resource name,
        // in package:type/entry form, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
