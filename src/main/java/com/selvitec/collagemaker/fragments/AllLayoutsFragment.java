/*
 * Shows every collage layout in a grid with section headers that scroll with the content. The
 * grid's adapter is created once and reused, and its mShowBitmaps flag follows the fragment's
 * visibility: onResume turns it on and attaches the adapter, and onStop turns it off, invalidates
 * the grid and clears the shared layout bitmap cache. onResume must run before onStop, since
 * onStop uses the adapter that onResume creates.
 */
package com.selvitec.collagemaker.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.adapters.AllLayoutsHeadersGridAdapter;
import com.selvitec.collagemaker.helpers.Globals;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

public class AllLayoutsFragment extends Fragment {

    StickyGridHeadersGridView mGridView;
    AllLayoutsHeadersGridAdapter mAdapter;
    View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_all_layouts, container, false);

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Looked up again on every resume, while the adapter survives across resumes so it is
        // created only on the first one.
        mGridView = (StickyGridHeadersGridView) mRootView.findViewById(R.id.gridview);
        if (mAdapter == null) {
            mAdapter = new AllLayoutsHeadersGridAdapter(getActivity());
        }
        mAdapter.mShowBitmaps = true;
        mGridView.setAdapter(mAdapter);
        mGridView.setAreHeadersSticky(false);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The flag is turned off before the grid is invalidated, so the grid is invalidated with
        // bitmaps disabled before the shared cache is cleared.
        mAdapter.mShowBitmaps = false;
        mAdapter.notifyDataSetInvalidated();
        Globals.mLayoutsBitmapProvider.clear();
    }
}
