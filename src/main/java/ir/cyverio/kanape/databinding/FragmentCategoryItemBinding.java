/*
 * Binds the category-item layout: a ConstraintLayout root with a progress bar, a movie
 * RecyclerView and an included toolbar. The toolbar is kept as its own ToolbarLayoutBinding rather
 * than as a raw view. inflate builds the tree and calls bind, which resolves each id once and
 * throws with the name of the first absent one.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentCategoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewMovies;

    /**
     * Nested binding for the included toolbar; callers reach the toolbar's child views through
     * this object, not through findViewById on the root.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private FragmentCategoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewMovies,
            @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerViewMovies = recyclerViewMovies;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching; the caller places getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens by hand next, so passing attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryItemBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewMovies;
            RecyclerView recyclerViewMovies = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewMovies == null) {
                break missingId;
            }

            // Lookup order fixes the reported id: with both recyclerViewMovies and toolbar absent,
            // the message names recyclerViewMovies.
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The found toolbar view is handed to ToolbarLayoutBinding.bind, and the resulting
            // binding, not the view, is what this binding stores.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // The root is cast only here, after all three lookups pass, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new FragmentCategoryItemBinding((ConstraintLayout) rootView, progressBar,
                    recyclerViewMovies, binding_toolbar);
        }
        // Only a break reaches this line, so id is the one that failed and its resource name goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
