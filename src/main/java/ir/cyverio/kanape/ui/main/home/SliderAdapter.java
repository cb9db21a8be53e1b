/*
 * Feeds a list of SlideModel entries into an auto image slider. Each page inflates a layout, loads
 * the entry's image with Glide and forwards taps to an ItemClickListener. renewItems, addItem and
 * deleteItem replace, grow or shrink the list, and each one calls notifyDataSetChanged so the
 * slider redraws. setOnItemClickListener has to be called before a slide with a non-null url is
 * tapped, because the click handler calls the listener directly.
 */
package ir.cyverio.kanape.ui.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.autoimageslider.SliderViewAdapter;
import ir.cyverio.kanape.utils.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private List<SlideModel> mSliderItems = new ArrayList<>();
    private Context context;
    ItemClickListener listener ;

    public SliderAdapter(Context context) {
        this.context = context;
    }

    public void renewItems(List<SlideModel> sliderItems) {
        // The caller's list is stored by reference rather than copied, so later addItem or
        // deleteItem calls change that same list.
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // position must lie between 0 and getCount() - 1, because List.remove throws for any other
        // index.
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SlideModel sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }



    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // The variable is final so the click handler below can capture the entry bound at this
        // position.
        final SlideModel sliderItem = mSliderItems.get(position);

        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImageUrl())
                .centerCrop()
                .placeholder(R.drawable.error)
                .error(R.drawable.error)
                .into(viewHolder.imageViewBackground);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on slides without a url are ignored. For other slides the listener receives
                // the position and the url.
                if(sliderItem.getUrl() != null )
                    listener.onItemSelected(position , sliderItem.getUrl());
            }
        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }


    public void setOnItemClickListener(ItemClickListener listener)
    {
        this.listener = listener;
    }
}
