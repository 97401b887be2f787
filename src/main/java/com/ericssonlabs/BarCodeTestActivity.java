/*
 * Screen with one button that asks an installed scanner app, through the zxing SCAN intent action,
 * to read a code. When the scan comes back with RESULT_OK, the returned SCAN_RESULT text is shown
 * in a text view.
 */
package com.ericssonlabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.mapdemo.R;

/**
 * 请手机上的扫码程序扫码，显示扫到的内容
 */
public class BarCodeTestActivity extends Activity {

    private TextView resultTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode);

        resultTextView = (TextView) findViewById(R.id.tv_scan_result);
        Button scanBarCodeButton = (Button) findViewById(R.id.btn_scan_barcode);
        scanBarCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                // Request code 0 is not compared in onActivityResult, so any returning result with
                // RESULT_OK is displayed.
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves the earlier text in place, because data is read only on
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            resultTextView.setText(data.getStringExtra("SCAN_RESULT"));
        }
    }
}
