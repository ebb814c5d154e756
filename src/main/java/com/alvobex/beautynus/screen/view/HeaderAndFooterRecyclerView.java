/*
 * Wraps whatever adapter is set in an adapter that puts the header list before and the footer list
 * after the inner items, translating positions both ways. Headers and footers get reserved
 * negative view types, are handed out as unrecyclable holders and are never bound, while
 * everything else goes to the inner adapter with the header count subtracted. The inner adapter's
 * change notifications are forwarded shifted by the header count.
 */
package com.alvobex.beautynus.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header views before and footer views after the items of its adapter.
 * The adapter set here is wrapped, so it keeps counting its own positions from 0.
 */
public class HeaderAndFooterRecyclerView extends RecyclerView {

    /**
     * Header types run from MIN_VALUE upward and footer types from MIN_VALUE/2 upward, one per
     * view, so the inner adapter's own view types must stay outside both ranges.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    public HeaderAndFooterRecyclerView(Context context) {
        super(context);
    }

    public HeaderAndFooterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderAndFooterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Views added before setAdapter appear once the adapter is wrapped; after that each addition
     * refreshes the whole list.
     */
    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter clears the wrapper, so later header and footer additions only update the
        // lists.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View view) {
            super(view);
            // Not recyclable, so a header view stays with the one holder made for it and is never
            // handed to another position.
            setIsRecyclable(false);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Stable ids follow the inner adapter; header and footer positions report NO_ID.
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    // Inner position 0 sits after the headers: with 2 headers, a change at inner 3
                    // is reported at 5.
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headers.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // Moves are reported as a full refresh instead of a shifted move.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER + position;
            }
            int inside = position - headers.size();
            if (inside < inner.getItemCount()) {
                return inner.getItemViewType(inside);
            }
            // The footer index is what remains past the inner items: 1 header, 3 items and
            // position 5 give inside 4 and footer 1.
            return TYPE_FOOTER + inside - inner.getItemCount();
        }

        @Override
        public long getItemId(int position) {
            int inside = position - headers.size();
            if (inside >= 0 && inside < inner.getItemCount()) {
                return inner.getItemId(inside);
            }
            return NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Decoding reverses getItemViewType; types outside both reserved ranges belong to the
            // inner adapter.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
                return new FixedViewHolder(detach(headers.get(viewType - TYPE_HEADER)));
            }
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
                return new FixedViewHolder(detach(footers.get(viewType - TYPE_FOOTER)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!(holder instanceof FixedViewHolder)) {
                // Header and footer holders hold fixed views and skip binding; inner holders get
                // the shifted position, so position 3 with 2 headers binds inner item 1.
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            // Lifecycle callbacks reach the inner adapter only for its own holders.
            if (!(holder instanceof FixedViewHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        private View detach(View view) {
            // A view can have only one parent, so it is taken out of any earlier parent, such as
            // the list itself when a new holder is made for it after a full refresh, before
            // RecyclerView adds it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A header inflated without a parent spans the list's width.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
