package productlist.ui

// Built by CatalogBinderBuilder.
interface CatalogBinderBase {

}
