package app.di2;

/**
 * The partial weight-product screen's component: the graph's LansaZaProvider is a BaseTango, the
 * type its builder hands the fragment.
 */
abstract class FenleLinGraph extends BaseTango {
}
