/*
 * Binds the category page layout: a ConstraintLayout root holding a divider, a progress bar, two
 * RecyclerViews (one for titles, one for movies) and an included toolbar. The toolbar is wrapped
 * in its own ToolbarLayoutBinding. Both inflate overloads pass the new tree to bind. bind looks up
 * each id once and either returns a binding with every field set or throws naming the first id it
 * could not find.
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

public final class FragmentCategoryPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so any widget type under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewMovies;

    @NonNull
    public final RecyclerView recyclerViewTitles;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nested binding for the toolbar include, built by ToolbarLayoutBinding.bind on the view found
     * under the toolbar id.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private FragmentCategoryPageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewMovies,
            @NonNull RecyclerView recyclerViewTitles, @NonNull ConstraintLayout root,
            @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.progressBar = progressBar;
        this.recyclerViewMovies = recyclerViewMovies;
        this.recyclerViewTitles = recyclerViewTitles;
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither given container layout params nor attached; the caller must add
        // getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach and the root is added by hand afterwards, so
        // attachToParent true is only valid with a non-null parent.
        View root = inflater.inflate(R.layout.fragment_category_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryPageBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Lookups follow field order, so if divider and recyclerViewTitles are both absent the
            // exception names divider.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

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

            id = R.id.recyclerViewTitles;
            RecyclerView recyclerViewTitles = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewTitles == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before the toolbar lookup runs.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view is turned into its own binding here, and that binding is what gets
            // stored.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // Only reached when no lookup broke out of the block, so every argument is non-null.
            return new FragmentCategoryPageBinding((ConstraintLayout) rootView, divider,
                    progressBar, recyclerViewMovies, recyclerViewTitles, root, binding_toolbar);
        }
        // Only a break reaches here, with id still holding the failed id, which getResourceName
        // turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
