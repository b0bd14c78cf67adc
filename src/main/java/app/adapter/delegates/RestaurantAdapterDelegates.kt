/*
 * Builds two adapter delegates for HomeBlock lists, each inflated through the parent's context.
 * The filled restaurant-banner block binds its banner model to a banner view whose clicks go to
 * the given callback. The stub block only shows a shimmer placeholder.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import app.banner.BannerUiModel
import app.binding.ItemCaldefenRestaurantBannerBinding
import app.binding.ShimmerPromoBannersBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.home.blocks.HomeBlock

fun createRestaurantDelegate(onRestaurantClicked:(BannerUiModel) -> Unit) = adapterDelegateViewBinding<HomeBlock.RestaurantBannerFilled,
    HomeBlock, ItemCaldefenRestaurantBannerBinding>({ layoutInflater, root -> ItemCaldefenRestaurantBannerBinding.inflate(layoutInflater, root, false) },
    { item, _, _ ->  item is HomeBlock.RestaurantBannerFilled },
  block = {
    binding.bannerView.setOnClickListener(onRestaurantClicked)
    bind {
      // This runs on every bind, so a recycled holder shows the current item's banner while the
      // click listener set once above is kept.
      binding.bannerView.setData(item.bannerModel)
    }
  },              layoutInflater = {
    LayoutInflater.from(it.context)
  })

fun createRestaurantCardDelegate() = adapterDelegateViewBinding<HomeBlock.RestaurantBannerStub,
    HomeBlock, ShimmerPromoBannersBinding>({ layoutInflater, root -> ShimmerPromoBannersBinding.inflate(layoutInflater, root, false) },
    { item, _, _ ->  item is HomeBlock.RestaurantBannerStub },
    block = { },
    layoutInflater = {
      LayoutInflater.from(it.context)
    })
