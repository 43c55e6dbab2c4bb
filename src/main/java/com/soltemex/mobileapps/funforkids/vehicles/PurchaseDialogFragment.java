/*
 * Builds a dialog whose whole content is an inflated layout: a message background image chosen by
 * language and a close image that dismisses the fragment.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class PurchaseDialogFragment extends DialogFragment
{
	ImageView btnClose;
	
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.purchase_message, null);
        //set background
        ImageView imgBackground = (ImageView)view.findViewById(R.id.purchase_message_background);
        // Spanish and French have their own image; every other language, including en and hi, uses
        // the English one.
        if(LearnWithFunApplication.language.equals("es"))
        	imgBackground.setImageResource(R.drawable.messagescreen_es);
        else if(LearnWithFunApplication.language.equals("fr"))
        	imgBackground.setImageResource(R.drawable.messagescreen_fr);
        else 
        	imgBackground.setImageResource(R.drawable.messagescreen_en);
        
        //close button click
        btnClose = (ImageView)view.findViewById(R.id.purchase_message_close);
        btnClose.setOnClickListener(mButtonCloseClick);

        AlertDialog dialog = builder.create();
        // Zero spacing lets the custom view fill the dialog without padding.
        dialog.setView(view, 0, 0, 0, 0);
        
        return dialog;

    }
    
    private OnClickListener mButtonOkClick = new OnClickListener() {
        public void onClick(View v) {
 		   PurchaseDialogFragment.this.dismiss();
        }    
    };
    
    /**
     * Closes the dialog by dismissing its fragment.
     */
    private OnClickListener mButtonCloseClick = new OnClickListener() {
        public void onClick(View v) {
 		   PurchaseDialogFragment.this.dismiss();
        }    
    };
    
}
