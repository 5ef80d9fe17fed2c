package so.ttq.base

/**
 * fragment can visualble changed listener
 */
interface OnFragmentVisibilityChangedListener {
    /**
     * on fragment can visualble changed
     *
     * @param visible is visible
     */
    fun onFragmentVisibilityChanged(visible: Boolean)

}
