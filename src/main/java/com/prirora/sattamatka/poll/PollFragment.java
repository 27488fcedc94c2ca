/*
 * Runs a ten-way digit poll backed by the Firebase Realtime Database node returned by pollNode. A
 * value listener copies the ten vote counts into string fields and redraws a pie chart from them,
 * while the submit button increments the chosen digit's counter on the server. The chart pulses by
 * alternating grow and shrink animations, touching a slice toasts its count, and onDestroyView
 * detaches the listener so no update reaches a torn-down view.
 */
package com.prirora.sattamatka.poll;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.prirora.sattamatka.R;
import com.prirora.sattamatka.listener.NoOpItemSelectedListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class PollFragment extends Fragment {

    Button submitButton;
    Spinner numberSpinner;
    com.roger.catloadinglibrary.CatLoadingView loadingDialog;
    /**
     * Latest count for each digit as text, copied from the children "0" to "9"; they stay null
     * until the first snapshot and are shared by the listener, updatePieChart and the slice touch
     * listener.
     */
    String votes0, votes1, votes2, votes3, votes4, votes5, votes6, votes7, votes8, votes9;

    private PieChartView pieChart;
    private PieChartData pieChartData;
    /**
     * Kept so onDestroyView can detach the exact listener that was added.
     */
    private ValueEventListener pollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_poll, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) view.findViewById(R.id.ad);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        numberSpinner = (Spinner) view.findViewById(R.id.select_number);
        submitButton = (Button) view.findViewById(R.id.submit);
        pieChart = (PieChartView) view.findViewById(R.id.poll);

        // Position 0 is a placeholder; positions 1 to 10 hold the digits 0 to 9, so the digit is
        // the position minus one.
        List<String> categories = new ArrayList<String>();
        categories.add("Select Number");
        categories.add("0");
        categories.add("1");
        categories.add("2");
        categories.add("3");
        categories.add("4");
        categories.add("5");
        categories.add("6");
        categories.add("7");
        categories.add("8");
        categories.add("9");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        numberSpinner.setAdapter(dataAdapter);
        setSpinnerListener();

        pieChart.setOnValueTouchListener(new PieSliceTouchListener());
        loadingDialog = new com.roger.catloadinglibrary.CatLoadingView();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getChildFragmentManager(), "");

        // grow and shrink form an endless loop: each animation's end starts the other, so the
        // chart keeps pulsing while the view exists.
        final Animation animZoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.grow);
        final Animation animZoomOut = AnimationUtils.loadAnimation(getActivity(), R.anim.shrink);
        pieChart.startAnimation(animZoomIn);
        animZoomIn.start();

        animZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pieChart.startAnimation(animZoomOut);
                animZoomOut.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });

        animZoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pieChart.startAnimation(animZoomIn);
                animZoomIn.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Final because the click listener below writes votes through this same reference.
        final DatabaseReference pollReference = database.getReference(pollNode());

        pollReference.addValueEventListener(pollListener = new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                // Counts are kept as text; a missing child becomes the string "null".
                votes0 = String.valueOf(dataSnapshot.child("0").getValue());
                votes1 = String.valueOf(dataSnapshot.child("1").getValue());
                votes2 = String.valueOf(dataSnapshot.child("2").getValue());
                votes3 = String.valueOf(dataSnapshot.child("3").getValue());
                votes4 = String.valueOf(dataSnapshot.child("4").getValue());
                votes5 = String.valueOf(dataSnapshot.child("5").getValue());
                votes6 = String.valueOf(dataSnapshot.child("6").getValue());
                votes7 = String.valueOf(dataSnapshot.child("7").getValue());
                votes8 = String.valueOf(dataSnapshot.child("8").getValue());
                votes9 = String.valueOf(dataSnapshot.child("9").getValue());

                // Redraws only after all ten fields are set, since updatePieChart parses every one
                // of them.
                updatePieChart();
                loadingDialog.dismiss();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                // Failed to read value
                Log.w("Firebase DB : ", "Failed to read value.", databaseError.toException());
                loadingDialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // String.matches takes a regular expression, but the placeholder and single digits
                // hold no special characters, so these checks act as exact comparisons.
                if (!numberSpinner.getSelectedItem().toString().matches("Select Number")) {
                    // Scans the ten digits for the one equal to the selection; for example,
                    // choosing "7" increments child "7" once.
                    for (int i = 0; i < 10; i++)
                        if (numberSpinner.getSelectedItem().toString().matches(String.valueOf(i))) {

                            // ServerValue.increment is applied on the server, so votes cast at the
                            // same moment from different devices add up rather than overwrite each
                            // other.
                            pollReference.child(String.valueOf(i)).setValue(com.google.firebase.database.ServerValue.increment(1));
                            // Redraws from the cached counts; the incremented total reaches the
                            // chart through pollListener.
                            updatePieChart();
                            Toast.makeText(getActivity(), "Thanks For Your Poll/Prediction" +
                                    "\nYou've Voted To " + String.valueOf(i), Toast.LENGTH_LONG).show();
                        }
                } else
                    Toast.makeText(getActivity(), "Please Select The Number.", Toast.LENGTH_LONG).show();

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Firebase matches listeners by location, so a fresh reference to the same pollNode() path
        // removes the listener added in onViewCreated.
        FirebaseDatabase.getInstance().getReference(pollNode()).removeEventListener(pollListener);
    }

    /**
     * Creates chart data
     */
    public void updatePieChart() {
        // Builds one slice per digit in order 0 to 9, so a slice's arc index equals its digit,
        // which PieSliceTouchListener relies on. Each count must already be numeric text:
        // Float.parseFloat throws on null or on the text "null", so this must run only after a
        // snapshot with all ten children has arrived.
        List<SliceValue> values = new ArrayList<>();
        // Each digit keeps a fixed colour resource; getResources() needs the fragment to be
        // attached.
        values.add(new SliceValue(Float.parseFloat(votes0), getResources().getColor(R.color.glow_blue)).setLabel("0"));
        values.add(new SliceValue(Float.parseFloat(votes1), getResources().getColor(R.color.blue_white)).setLabel("1"));
        values.add(new SliceValue(Float.parseFloat(votes2), getResources().getColor(R.color.other_name)).setLabel("2"));
        values.add(new SliceValue(Float.parseFloat(votes3), getResources().getColor(R.color.other_value)).setLabel("3"));
        values.add(new SliceValue(Float.parseFloat(votes4), getResources().getColor(R.color.glow_white)).setLabel("4"));
        values.add(new SliceValue(Float.parseFloat(votes5), getResources().getColor(R.color.blue)).setLabel("5"));
        values.add(new SliceValue(Float.parseFloat(votes6), getResources().getColor(R.color.green)).setLabel("6"));
        values.add(new SliceValue(Float.parseFloat(votes7), getResources().getColor(R.color.red)).setLabel("7"));
        values.add(new SliceValue(Float.parseFloat(votes8), getResources().getColor(R.color.greyd)).setLabel("8"));
        values.add(new SliceValue(Float.parseFloat(votes9), getResources().getColor(R.color.hint)).setLabel("9"));

        // A new PieChartData replaces the old one on every call instead of editing the slices in
        // place.
        pieChartData = new PieChartData(values);
        pieChartData.setHasLabels(true);
        pieChart.setPieChartData(pieChartData);

    }

    /**
     * Node of this poll's votes
     */
    protected String pollNode() {
        // Single source of the poll's path: reads, votes and listener removal all go through it,
        // so overriding it moves the whole fragment to another poll.
        return "Poll/1";
    }

    public void setSpinnerListener() {
        // Selection changes do nothing; the submit button reads getSelectedItem() when pressed.
        numberSpinner.setOnItemSelectedListener(new NoOpItemSelectedListener());
    }

    /**
     * Touch listener which will be used to display toast
     */
    private class PieSliceTouchListener implements lecho.lib.hellocharts.listener.PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {

            // arcIndex follows slice order from updatePieChart, so index n shows the count for
            // digit n; for example, touching the fourth slice toasts "3 (<count> Votes)".
            if (arcIndex == 0) {
                Toast.makeText(getActivity(), "0 (" + String.valueOf(votes0) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 1) {
                Toast.makeText(getActivity(), "1 (" + String.valueOf(votes1) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 2) {
                Toast.makeText(getActivity(), "2 (" + String.valueOf(votes2) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 3) {
                Toast.makeText(getActivity(), "3 (" + String.valueOf(votes3) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 4) {
                Toast.makeText(getActivity(), "4 (" + String.valueOf(votes4) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 5) {
                Toast.makeText(getActivity(), "5 (" + String.valueOf(votes5) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 6) {
                Toast.makeText(getActivity(), "6 (" + String.valueOf(votes6) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 7) {
                Toast.makeText(getActivity(), "7 (" + String.valueOf(votes7) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 8) {
                Toast.makeText(getActivity(), "8 (" + String.valueOf(votes8) + " Votes)", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 9) {
                Toast.makeText(getActivity(), "9 (" + String.valueOf(votes9) + " Votes)", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Nothing to undo when a slice loses selection, since the toast is not tied to it.
         */
        @Override
        public void onValueDeselected() {

        }

    }
}
