/*
 * Inflates fragment_congratulation and returns it; the fragment holds no state and sets no
 * listeners.
 */
package com.draritor.polygel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draritor.polygel.R;

public class FragmentCongratulation extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_congratulation, container, false);
    }
}
