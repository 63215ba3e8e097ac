/*
 * ViewFlipper that switches among four inflated children for idle, loading, empty and results, and
 * shows results in a horizontal RecyclerView. Item clicks go from the adapter to this view and on
 * to an optional outside listener. Each constructor calls initView, which inflates the layout and
 * sets up the recycler.
 */
package net.jalvivia.android.inboxplugin.giphy.input.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import giphyadapter.GiphyAdapter;
import multiphoto.SpacingItemDecoration;
import giphycommon.OnGiphyClickListener;
import app.giphy.model.GiphyItem;

import java.util.List;

import androidx.annotation.Nullable;

import net.jalvivia.android.inboxplugin.giphy.R;

public class GiphyListView extends ViewFlipper
        implements OnGiphyClickListener {
    /**
     * These are child indices for setDisplayedChild, so the children in giphy_list must appear in
     * this order: idle, loading, empty, results.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_RESULTS = 3;

    public OnGiphyClickListener listener;

    public RecyclerView recyclerView;

    /**
     * The adapter reports clicks to this view, which forwards them in onGiphyClick.
     */
    public final GiphyAdapter adapter = new GiphyAdapter(this);

    public GiphyListView(Context context) {
        super(context);
        initView();
    }

    public GiphyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onGiphyClick(@Nullable GiphyItem giphy) {
        // With no listener set, clicks are dropped.
        if (listener != null) {
            listener.onGiphyClick(giphy);
        }
    }

    public void showEmpty() {
        setDisplayedChild(STATE_EMPTY);
    }

    public void showLoading() {
        setDisplayedChild(STATE_LOADING);
    }

    public void showResults(List<GiphyItem> items) {
        // The results child is shown before the items are set. Scrolling to position 0 makes each
        // new result list start at its first item.
        setDisplayedChild(STATE_RESULTS);
        adapter.setItems(items);
        recyclerView.scrollToPosition(0);
    }

    public void showIdle() {
        setDisplayedChild(STATE_IDLE);
    }

    /**
     * Each call adds another SpacingItemDecoration, so it is only called once, from initView.
     */
    public final void setupRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        int spacing = getContext().getResources().getDimensionPixelOffset(R.dimen.item_spacing);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    public final void initView() {
        inflate(getContext(), R.layout.giphy_list, this);
        setInAnimation(getContext(), android.R.anim.fade_in);
        setOutAnimation(getContext(), android.R.anim.fade_out);
        recyclerView = findViewById(R.id.recycler_view);
        setupRecycler();
    }

    public void setOnGiphyClickListener(OnGiphyClickListener listener) {
        this.listener = listener;
    }

}
