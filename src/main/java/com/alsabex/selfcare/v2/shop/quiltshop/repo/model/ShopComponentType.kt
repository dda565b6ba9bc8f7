package com.alsabex.selfcare.v2.shop.quiltshop.repo.model

/**
 * The kind of a shop widget component, read from the backend's component type.
 */
enum class ShopComponentType
