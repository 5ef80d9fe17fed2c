/*
 * An empty app-level subclass of RecyclerViewAdapter; all behavior is inherited.
 */
package com.belbefen.ttq.bases;

import com.belbefen.core.widget.recyclerview.RecyclerViewAdapter;

public abstract class AppRecyclerViewAdapter extends RecyclerViewAdapter {

}
