package com.garnedor.bestbudget.view.fragment.dashboard

/**
 * Marker interface.
 */
interface OnCenterItem
