/*
 * Builds the home screen as a vertical list of sections, where each FirstData entry in `list`
 * becomes one row. getItemViewType turns an entry's `type` string, plus a nested style string for
 * banners and categories, into one of the Int constants. onCreateViewHolder inflates the layout
 * and holder for that constant, and onBindViewHolder casts the holder back and fills its nested
 * horizontal RecyclerView with a section-specific adapter, title and "view all" navigation. All
 * three steps read `list` by position and share `context` and `activity`, so the list must not
 * change without RecyclerView being notified.
 */
package ir.cyverio.kanape.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseViewHolder
import ir.cyverio.kanape.models.response.FirstData
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.ui.main.home.adapter.BannerLongAdapter
import ir.cyverio.kanape.ui.main.home.adapter.CategoryNormalAdapter
import ir.cyverio.kanape.ui.main.home.adapter.CategorySpecialAdapter
import ir.cyverio.kanape.ui.main.home.adapter.CollectionsAdapter
import ir.cyverio.kanape.ui.main.home.adapter.GamesAdapter
import ir.cyverio.kanape.ui.main.home.adapter.ItemBannerAdapter
import ir.cyverio.kanape.ui.main.home.adapter.ItemCastAdapter
import ir.cyverio.kanape.ui.main.home.adapter.QuadBannerAdapter
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.cardslider.CardSliderLayoutManager
import ir.cyverio.kanape.utils.cardslider.CardSnapHelper
import timber.log.Timber

/**
 * `list` is used as given and indexed directly by adapter position. `context` inflates layouts and
 * builds layout managers, and `activity` is handed to child adapters and navigation helpers.
 */
class MainPageAdapter(
    val list: List<FirstData>,
    val context: Context,
    val activity: MainActivity
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The Int constants are view-type ids. 8 is the fallback for unknown sections, and 9 follows
     * it for cast rows. BANNER is a string, not a view type: it is compared against
     * FirstData.type, like the CATEGORY_TYPE, COLLECTIONS_TYPE, GAME_TYPE and CAST_TYPE strings.
     * The other strings are compared against the nested style values.
     */
    companion object {
        const val VIEW_TYPE_EMPTY = 8
        const val BANNER = "banner"
        const val BANNER_QUAD = 1
        const val GAME = 2
        const val COLLECTIONS = 3
        const val CATEGORY_SPECIAL = 4
        const val BANNER_LONG = 5
        const val BANNER_ITEM = 6
        const val CATEGORY_NORMAL = 7
        const val CAST_ITEM = 9

        const val BANNER_ITEM_TYPE = "item"
        const val BANNER_LONG_TYPE = "long"
        const val BANNER_QUAD_TYPE = "quad"
        const val CATEGORY_NORMAL_TYPE = "normal"
        const val CATEGORY_SPECIAL_TYPE = "special"
        const val COLLECTIONS_TYPE = "collection"
        const val CATEGORY_TYPE = "category"
        const val GAME_TYPE = "game"
        const val CAST_TYPE = "cast"
    }

    /**
     * Each known view type has its own layout and holder. Any other value, including
     * VIEW_TYPE_EMPTY and the -1 from getItemViewType, falls to the else branch and gets
     * view_empty. Inflation passes attachToRoot = false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {

            BANNER_QUAD -> {
                val convertView =
                    LayoutInflater.from(context).inflate(R.layout.banner_quad_layout, parent, false)
                BannerQuadViewHolder(convertView)
            }
            GAME -> {
                val convertView =
                    LayoutInflater.from(context).inflate(R.layout.game_layout, parent, false)
                GamesViewHolder(convertView)
            }

            COLLECTIONS -> {
                val convertView =
                    LayoutInflater.from(context).inflate(R.layout.collections_layout, parent, false)
                CollectionsViewHolder(convertView)
            }

            CATEGORY_SPECIAL -> {
                val convertView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.category_special_layout, parent, false)
                CategorySpecialViewHolder(convertView)
            }



            BANNER_LONG -> {
                val convertView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.banner_long_layout, parent, false)
                BannerLongViewHolder(convertView)
            }

            BANNER_ITEM -> {
                val convertView =
                    LayoutInflater.from(context).inflate(R.layout.banner_item_layout, parent, false)
                BannerItemsViewHolder(convertView)
            }
            CATEGORY_NORMAL -> {
                val convertView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.category_normal_layout, parent, false)
                BannerCategoryNormalViewHolder(convertView)
            }

            CAST_ITEM -> {
                val convertView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.cast_item_layout, parent, false)
                CastItemsViewHolder(convertView)
            }
            else -> {
                val convertView =
                    LayoutInflater.from(context).inflate(R.layout.view_empty, parent, false)
                EmptyViewHolder(convertView)
            }
        }
    }

    /**
     * The empty-items check runs before the type lookup, so an entry with no items gets -1 even
     * when its type is null. For example, type "banner" with style.type "quad" and three items
     * gives 1. Type "category" with category.style "special" gives 4. A null type with items gives
     * 8 through the elvis return, and type "banner" with a null style also gives 8.
     */
    override fun getItemViewType(position: Int): Int {
        // Sections without items get an unknown type and are shown as empty views
        return if (list[position].data?.items.isNullOrEmpty())
            -1
        else
            when (list[position].type ?: return VIEW_TYPE_EMPTY) {
                // Banners are split by data.style.type, so one section type can yield three
                // different row layouts.
                BANNER -> {
                    when (list[position].data?.style?.type) {
                        BANNER_QUAD_TYPE -> BANNER_QUAD
                        BANNER_ITEM_TYPE -> BANNER_ITEM
                        BANNER_LONG_TYPE -> BANNER_LONG
                        else -> VIEW_TYPE_EMPTY
                    }
                }
                COLLECTIONS_TYPE -> COLLECTIONS

                GAME_TYPE -> GAME

                // Categories are split by data.category.style rather than data.style.type.
                CATEGORY_TYPE -> {
                    when (list[position].data?.category?.style) {
                        CATEGORY_SPECIAL_TYPE -> CATEGORY_SPECIAL
                        CATEGORY_NORMAL_TYPE -> CATEGORY_NORMAL
                        else -> VIEW_TYPE_EMPTY
                    }
                }

                CAST_TYPE -> CAST_ITEM

                else -> VIEW_TYPE_EMPTY
            }
    }

    /**
     * Dispatches on holder.itemViewType, the value getItemViewType returned when this holder was
     * created. Each bind builds a new child adapter and layout manager, replacing whatever a
     * recycled holder held. A holder of type -1 matches no branch, so nothing is bound onto its
     * empty view.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        when (holder.itemViewType) {
            // The empty row is left as inflated. It only logs a debug message when the section has
            // no items, then returns.
            VIEW_TYPE_EMPTY -> {
                if (list[position].data?.items.isNullOrEmpty()) {
                    Timber.d("jdoe here")
                }
                return
            }
            GAME -> {
                holder as GamesViewHolder
                // `items!!` relies on getItemViewType sending null or empty item lists to -1, so a
                // GAME row always has items here. toMutableList gives GamesAdapter its own list.
                val adapterGames = GamesAdapter(list[position].data?.items!!.toMutableList(), context, activity)
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.recyclerView.layoutManager = mLayoutManager
                holder.recyclerView.adapter = adapterGames

                // The listener reads `list[position]` when clicked. `details?.id!!` throws if
                // details or its id is null at that time.
                holder.textViewAll.setOnClickListener {
                    UtilsMethod.gotoCategoryGameActivityItemFragment(
                        list[position].data?.details?.id!!,
                        list[position].data?.details?.titleFa,
                        activity
                    )
                }

                holder.textViewTitle.text = list[position].data?.details?.titleFa
                holder.textViewTitle.typeface = UtilsMethod.getIranSansMediumFont(context)
            }

            COLLECTIONS -> {
                holder as CollectionsViewHolder
                val adapterCollections =
                    CollectionsAdapter(list[position].data?.items!!, activity as AppCompatActivity)
                // CardSliderLayoutManager is given the item count of this section, so a new one is
                // built on every bind to match the current entry.
                holder.recyclerView.layoutManager =
                    list[position].data?.items?.size?.let { CardSliderLayoutManager(context, it) }
                holder.recyclerView.adapter = adapterCollections
                // A recycled holder still carries the fling listener set by the previous bind's
                // snap helper. Clearing it first lets the new CardSnapHelper attach to the same
                // RecyclerView.
                holder.recyclerView.onFlingListener = null
                val snapHelper = CardSnapHelper()
                snapHelper.attachToRecyclerView(holder.recyclerView)

                // The image key is built from `details?.id.toString()`. If details or id is null,
                // this becomes the string "null" rather than failing.
                UtilsMethod.setPicassoWithoutCenterCrop(
                    UtilsMethod.getMainCategoryImage(
                        context,
                        list[position].data?.details?.id.toString(),
                        "collections"
                    ),
                    holder.imageView
                )

                holder.textView.text = list[position].data?.details?.titleFa
            }

            // On an empty list, the root layout gets zero width and height and binding stops
            // before any adapter or listener is set.
            CATEGORY_SPECIAL -> {
                if (list[position].data?.items.isNullOrEmpty()) {
                    holder as CategorySpecialViewHolder
                    val params = ConstraintLayout.LayoutParams(
                        0, 0
                    )
                    holder.constraintLayoutRoot.layoutParams = params
                    return
                }
                holder as CategorySpecialViewHolder
                val adapterSpecial =
                    CategorySpecialAdapter(
                        list[position].data?.items!!,
                        activity as AppCompatActivity
                    )
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.recyclerView.layoutManager = mLayoutManager
                holder.recyclerView.adapter = adapterSpecial

                // Category rows take their title from category.nameFa, while game, collection and
                // cast rows use details.titleFa.
                holder.textViewTitle.text = list[position].data?.category?.nameFa
                holder.textViewTitle.typeface = UtilsMethod.getIranSansMediumFont(context)

                // Only the category id is checked for null. sortType and itemSort are still forced
                // with !! and throw on click if either is missing.
                holder.textViewAll.setOnClickListener {
                    if (list[position].data?.category?.id != null) {
                        UtilsMethod.gotoCategoryDetailActivityItemFragment(
                            list[position].data?.category?.id!!,
                            list[position].data?.category?.sortType!!,
                            list[position].data?.category?.itemSort!!,
                            activity as AppCompatActivity
                        )
                    }
                }
            }

            // Binds like CATEGORY_SPECIAL but with CategoryNormalAdapter, and also sets the "view
            // all" visibility from the item count.
            CATEGORY_NORMAL -> {
                if (list[position].data?.items.isNullOrEmpty()) {
                    holder as BannerCategoryNormalViewHolder
                    val params = ConstraintLayout.LayoutParams(
                        0, 0
                    )
                    holder.constraintLayoutRoot.layoutParams = params
                    return
                }
                holder as BannerCategoryNormalViewHolder
                val adapterCategory =
                    CategoryNormalAdapter(
                        list[position].data?.items!!,
                        activity as AppCompatActivity
                    )
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.recyclerView.layoutManager = mLayoutManager
                holder.recyclerView.adapter = adapterCategory

                holder.textViewTitle.text = list[position].data?.category?.nameFa
                holder.textViewTitle.typeface = UtilsMethod.getIranSansMediumFont(context)

                // Same guard as the special category row: a null id makes the click do nothing,
                // and a null sortType or itemSort throws.
                holder.textViewAll.setOnClickListener {
                    if (list[position].data?.category?.id != null) {
                        UtilsMethod.gotoCategoryDetailActivityItemFragment(
                            list[position].data?.category?.id!!,
                            list[position].data?.category?.sortType!!,
                            list[position].data?.category?.itemSort!!,
                            activity as AppCompatActivity
                        )
                    }
                }

                // With 1 to 4 items, the "view all" link is hidden but keeps its space, because
                // INVISIBLE is used rather than GONE. With 5 or more items, the link is shown.
                if (list[position].data?.items?.size!! < 5) {
                    holder.textViewAll.visibility = View.INVISIBLE
                } else {
                    holder.textViewAll.visibility = View.VISIBLE
                }
            }

            // Quad banners have no title or link; only the horizontal list is bound, with
            // QuadBannerAdapter receiving a copied list.
            BANNER_QUAD -> {
                holder as BannerQuadViewHolder
                val adapterItems = QuadBannerAdapter(list[position].data?.items!!.toMutableList(), activity)
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.recyclerView.layoutManager = mLayoutManager
                holder.recyclerView.adapter = adapterItems
            }


            // Unlike the other banner styles, BannerLongAdapter receives `items` directly rather
            // than a copy, and it also gets `context`.
            BANNER_LONG -> {
                holder as BannerLongViewHolder
                val adapterItems = BannerLongAdapter(list[position].data?.items!!, context, activity)
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.recyclerView.layoutManager = mLayoutManager
                holder.recyclerView.adapter = adapterItems
            }

            // Item banners bind the same way as quad banners, but through ItemBannerAdapter.
            BANNER_ITEM -> {
                holder as BannerItemsViewHolder
                val adapterItems = ItemBannerAdapter(list[position].data?.items!!.toMutableList(), activity)
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.recyclerView.layoutManager = mLayoutManager
                holder.recyclerView.adapter = adapterItems
            }

            // Cast rows repeat the zero-size collapse used by the category rows when their item
            // list is empty.
            CAST_ITEM -> {

                if (list[position].data?.items.isNullOrEmpty()){
                    holder as CastItemsViewHolder
                    val params = ConstraintLayout.LayoutParams(
                        0, 0
                    )
                    holder.constraintLayoutRoot.layoutParams = params
                    return
                }

                holder as CastItemsViewHolder
                // ItemCastAdapter receives a copied list, and the section title comes from
                // details.titleFa with the same medium font as the other section titles.
                val adapterCast = ItemCastAdapter(list[position].data?.items!!.toMutableList(), activity)
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.recyclerView.layoutManager = mLayoutManager
                holder.recyclerView.adapter = adapterCast

                holder.textViewCastTitle.text = list[position].data?.details?.titleFa
                holder.textViewCastTitle.typeface = UtilsMethod.getIranSansMediumFont(context)
            }
        }
    }

    /**
     * Counts every entry, including sections shown as empty views, so positions here match indices
     * into `list` one to one.
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
