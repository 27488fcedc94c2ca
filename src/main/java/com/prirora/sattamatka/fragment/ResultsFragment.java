/*
 * Shows the latest results from the "Result" node of the Firebase Realtime Database: a live entry
 * made of a name, a value and a time, plus one field per named market. onViewCreated loads a
 * banner ad, shows a non-cancelable loading dialog, binds eleven text views and registers a value
 * listener. Each snapshot rewrites every field and dismisses the dialog; a read error is logged
 * and also dismisses it, leaving the fields as the layout set them.
 */
package com.prirora.sattamatka.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirora.sattamatka.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ResultsFragment extends Fragment {


    /**
     * Covers the screen with setCancelable(false) until the first snapshot or a read error
     * arrives.
     */
    com.roger.catloadinglibrary.CatLoadingView loadingDialog;

    /**
     * The first three show the live entry; the rest map one-to-one to children of "Result" with
     * matching snake_case keys.
     */
    TextView categoryName, categoryValue, timeValue, kalyanValue,
            mainMumbaiValue, timeBazarValue, milanValue,
            madhurDayValue, rajdhaniValue, milanNightValue,
            rajdhaniNightValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) view.findViewById(R.id.ad);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        loadingDialog = new com.roger.catloadinglibrary.CatLoadingView();
        loadingDialog.setCancelable(false);
        // Shown before any data is requested, so the screen is covered while the first read is in
        // flight.
        loadingDialog.show(getChildFragmentManager(), "");

        categoryName = (TextView) view.findViewById(R.id.category_name);
        categoryValue = (TextView) view.findViewById(R.id.category_value);
        timeValue = (TextView) view.findViewById(R.id.time);
        kalyanValue = (TextView) view.findViewById(R.id.kalyan_value);
        mainMumbaiValue = (TextView) view.findViewById(R.id.main_mumbai_value);
        timeBazarValue = (TextView) view.findViewById(R.id.time_bazar_value);
        milanValue = (TextView) view.findViewById(R.id.milan_value);
        madhurDayValue = (TextView) view.findViewById(R.id.madhur_day_value);
        rajdhaniValue = (TextView) view.findViewById(R.id.rajdhani_value);
        milanNightValue = (TextView) view.findViewById(R.id.milan_night_value);
        rajdhaniNightValue = (TextView) view.findViewById(R.id.rajdhani_night_value);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("Result");

        // Called with the current data first and again after every change under "Result", so the
        // live entry updates in place.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                // Each child is read by key; a key absent from the snapshot yields null, which
                // String.valueOf renders as the text "null".
                categoryName.setText(String.valueOf(dataSnapshot.child("live_name").getValue()));
                categoryValue.setText(String.valueOf(dataSnapshot.child("live").getValue()));
                timeValue.setText(String.valueOf(dataSnapshot.child("live_time").getValue()));
                kalyanValue.setText(String.valueOf(dataSnapshot.child("kalyan").getValue()));
                mainMumbaiValue.setText(String.valueOf(dataSnapshot.child("main_mumbai").getValue()));
                timeBazarValue.setText(String.valueOf(dataSnapshot.child("time_bazar").getValue()));
                milanValue.setText(String.valueOf(dataSnapshot.child("milan").getValue()));
                madhurDayValue.setText(String.valueOf(dataSnapshot.child("madhur_day").getValue()));
                rajdhaniValue.setText(String.valueOf(dataSnapshot.child("rajdhani").getValue()));
                milanNightValue.setText(String.valueOf(dataSnapshot.child("milan_night").getValue()));
                rajdhaniNightValue.setText(String.valueOf(dataSnapshot.child("rajdhani_night").getValue()));


                // Dismissed only after all fields are set, so the first values appear as the
                // overlay goes away.
                loadingDialog.dismiss();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                // Failed to read value
                Log.w("Firebase DB : ", "Failed to read value.", databaseError.toException());
                loadingDialog.dismiss();
            }
        });

    }


}
