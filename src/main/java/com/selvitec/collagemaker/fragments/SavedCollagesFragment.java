/*
 * Lists saved collages in a grid whose adapter is rebuilt on every resume and after each delete.
 * Long-pressing a cell opens a one-item context menu, and choosing it deletes that collage from
 * the database. The grid comes from mRootView, so onCreateView must run before resetAdapter.
 */
package com.selvitec.collagemaker.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.adapters.SavedCollagesAdapter;
import com.selvitec.collagemaker.helpers.Globals;

public class SavedCollagesFragment extends Fragment {

    public final static int MENU_DELETE = 1;

    View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_saved_collages, container, false);

        GridView gridview = (GridView)mRootView.findViewById(R.id.savedCollagesGridView);
        // Without this registration a long-press on a grid cell would not reach
        // onCreateContextMenu.
        registerForContextMenu(gridview);

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        resetAdapter();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.add(0, MENU_DELETE, 0, Globals.getString(R.string.startActivity_savedCollageFragment_delete));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId())
        {
            case MENU_DELETE:
                AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                // The database key is the pressed cell's view id, not its grid position, so the
                // adapter must give each cell the id of its collage definition.
                int id = menuInfo.targetView.getId();

                Globals.mDatabaseWrapper.deleteCollageDefinition(id);
                // The grid gets a fresh adapter so that the deleted collage disappears from it.
                resetAdapter();

                result = true;
                break;

            default:
                // Any other menu id goes to the superclass, which reports whether it was handled.
                result = super.onContextItemSelected(item);
        }

        return result;
    }

    public void resetAdapter() {
        GridView gridview = (GridView) mRootView.findViewById(R.id.savedCollagesGridView);
        // A new adapter is built rather than notifying the old one, which reloads the whole list.
        gridview.setAdapter(new SavedCollagesAdapter(getActivity()));
    }
}
