/*
 * Store screen showing the saved fish count, a horizontal list of twelve amounts from 1 to 10000
 * rendered by AdapterStore, and a finger hint image. On view creation it registers itself as
 * CoreStatic.storeListener so other code can call ListenerStore. Code 0 refreshes the fish count
 * from preferences, and code 1 shows the finger. The FINGER preference acts as a hint step: at 3
 * the finger is shown on open, and closing the store hides it and advances the step to 4.
 */
package com.norletor.cutecat.Fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norletor.cutecat.Adapter.AdapterStore;
import com.norletor.cutecat.Common.CoreStatic;
import com.norletor.cutecat.Common.OnSingleClickListener;
import com.norletor.cutecat.Common.Shared;
import com.norletor.cutecat.Interface.StoreListener;
import com.norletor.cutecat.MyGdxGame;
import com.norletor.cutecat.R;

import java.util.ArrayList;

public class StoreFragment extends Fragment implements StoreListener {

    /**
     * Set in onAttach, which runs before onCreateView, so Recycler can pass it to the layout
     * manager and the adapter.
     */
    Context context;

    ImageView storeCloseImage;
    ImageView storeFinger;
    RecyclerView storeRecycler;
    TextView storeFishCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_store, container, false);

        storeCloseImage = view.findViewById(R.id.store_close_image);
        storeFinger = view.findViewById(R.id.store_finger);
        storeRecycler = view.findViewById(R.id.store_recycler);
        storeFishCount = view.findViewById(R.id.store_fish_count);

        // Because registration happens here, ListenerStore calls reach the StoreFragment whose
        // view was created most recently.
        CoreStatic.storeListener = this;

        //물고기 갯수
        storeFishCount.setText(String.valueOf(CoreStatic.pref.getInteger(Shared.FISH, 0)));

        //손가락
        if(CoreStatic.pref.getInteger(Shared.FINGER, 0) == 3) {
            storeFinger.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.finger).into(storeFinger);
        }

        Click();
        Recycler();

        return view;
    }

    void Click(){
        storeCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Closing at step 3 moves the step to 4, so the hint is not shown on the next
                // open.
                if(CoreStatic.pref.getInteger(Shared.FINGER, 0) == 3){
                    storeFinger.setVisibility(View.GONE);
                    CoreStatic.pref.putInteger(Shared.FINGER, 4);
                    CoreStatic.pref.flush();
                }
                MyGdxGame.closeMusic.play();
                CoreStatic.mainListener.ListenerMain(0);
            }
        });
    }

    void Recycler(){
        // A fixed size lets RecyclerView skip re-measuring itself when items change; the list
        // built below never changes after it is set.
        storeRecycler.setHasFixedSize(true);
        storeRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // Amounts are shown in the order added here, so adding or removing entries changes the
        // store items directly.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(3);
        list.add(5);
        list.add(10);
        list.add(50);
        list.add(100);
        list.add(300);
        list.add(500);
        list.add(1000);
        list.add(3000);
        list.add(5000);
        list.add(10000);

        AdapterStore adapterStore = new AdapterStore(context, list);
        storeRecycler.setAdapter(adapterStore);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void ListenerStore(int value) {
        // Code 0 re-reads FISH from preferences instead of receiving a count, so callers must save
        // before notifying. Codes other than 0 and 1 are ignored.
        if(value == 0){
            storeFishCount.setText(String.valueOf(CoreStatic.pref.getInteger(Shared.FISH, 0)));
        }
        else if(value == 1){
            // Code 1 shows the finger without checking the FINGER step.
            storeFinger.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.finger).into(storeFinger);
        }
    }
}
