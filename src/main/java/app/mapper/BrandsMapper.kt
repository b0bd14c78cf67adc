/*
 * Converts a BrandsDto into a plain list of Brand values by wrapping the mapped items in Brands
 * and then returning only its item list.
 */
package app.mapper

import app.brand.Brand
import app.brand.Brands
import ru.caldefen.data.remote.response.brand.BrandDto
import ru.caldefen.data.remote.response.brand.BrandsDto

class BrandsMapper() {

    fun toBrands(dto: BrandsDto) = dto.toBrandsList().items

    private fun BrandsDto.toBrandsList() =
        Brands(items = items.map { it.toBrand() })

    private fun BrandDto.toBrand() = Brand(
        code = this.code,
        name = this.name,
        pic = this.pic
    )
}
