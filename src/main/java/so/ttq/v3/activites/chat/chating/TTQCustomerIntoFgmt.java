/*
 * Fragment showing a tappable banner that opens the customer-service screen.
 */
package so.ttq.v3.activites.chat.chating;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;
import so.ttq.tv3.customerservice.CustomerServiceActivity;
import so.ttq.v3.app.fragment.AppFragment;

public class TTQCustomerIntoFgmt extends AppFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflating with a null parent means layout_ attributes on the layout's root are not
       // resolved against the container.
       View view = inflater.inflate(R.layout.fragment_ttqcustomer_into,null);
       return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The whole root view is the tap target; each tap starts a new customer-service activity
        // from the fragment's context.
        view.findViewById(R.id.ly_root).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //咨询客服
                Intent intent = CustomerServiceActivity.enterIntent(getContext());
                startActivity(intent);
            }
        });
    }
}
