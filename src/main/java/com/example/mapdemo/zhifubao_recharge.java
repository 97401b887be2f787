/*
 * Collects a user account and an Alipay account on the recharge form, with both buttons routed to
 * one onClick that branches on the view id. The confirm button closes the screen only when the
 * trimmed Alipay field has text, otherwise it shows a toast. The btGet button stores the trimmed
 * user account and shows a toast if it is empty.
 */
package com.example.mapdemo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class zhifubao_recharge extends Activity implements View.OnClickListener{

	private EditText user_account = null;
	private String user_accountNumber = null;
	private EditText aliy_account =  null;
	private String aliy_accountNumber = null;
	private Button btSend = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_recharge);

		user_account = (EditText)findViewById(R.id.user_account);
		aliy_account = (EditText)findViewById(R.id.aliy_account);
		btSend = (Button)findViewById(R.id.button_queding);
		btSend.setOnClickListener(this);
		findViewById(R.id.btGet).setOnClickListener(this);

	}

	@Override
	public void onClick(View arg0) {

		switch(arg0.getId())
		{
		case R.id.button_queding:
			// Because of trim, input of only spaces counts as empty and shows the toast.
			String aliyNumber = aliy_account.getText().toString().trim();
			if(!TextUtils.isEmpty(aliyNumber))
			{
				this.finish();
			}
			else
			{
				Toast.makeText(this, "用户账号或者支付宝账号不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btGet:
			user_accountNumber = user_account.getText().toString().trim();
			if(TextUtils.isEmpty(user_accountNumber))
			{
				Toast.makeText(this, "用户账号不能为空", Toast.LENGTH_SHORT).show();
			}
			break;

		}
	}
}
