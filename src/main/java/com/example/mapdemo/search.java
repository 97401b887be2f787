/*
 * Shows the account balance and lets the user open a recharge screen. onCreate inflates the
 * layout, wires the two buttons to start wexin_recharge or zhifubao_recharge, then calls
 * AccountBikeRequest. That method sends a GET to the AppMchInfoServlet path under the server base
 * from resources, using the user id and password held in SingletonA. It runs on a new background
 * thread. On HTTP 200 it parses the JSON reply and posts the amount back to the UI thread to fill
 * total_money. Any other status, or any exception, leaves the text unchanged.
 */
package com.example.mapdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class search extends Activity{
	
	Button btn_weixinButton;  //微信充值按钮
	Button btn_zhifubao;     //支付宝充值按钮
	
	/**
	 * Assigned in onCreate before AccountBikeRequest starts, so the UI-thread callback finds it
	 * already set.
	 */
	TextView total_money; //账户余额
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		
		total_money = (TextView)findViewById(R.id.textview_title);
		
		btn_weixinButton = (Button)findViewById(R.id.button_weixin);
		// Each button only starts its screen and leaves this one on the back stack. The balance is
		// fetched only in onCreate, so it is not refreshed on return.
		btn_weixinButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(search.this, wexin_recharge.class);
				startActivity(intent);
			}
		});
		
		
		btn_zhifubao = (Button)findViewById(R.id.button_zhifubao);
		btn_zhifubao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(search.this, zhifubao_recharge.class);
				startActivity(intent);
			}
		});
		
		// Called last, so both buttons are usable while the request runs. The layout's initial
		// text stays until a reply arrives.
		AccountBikeRequest();
	}
	
	
	private void sendRequestWithHttpClient() {  
        new Thread(new Runnable() {  
            @Override  
            public void run() {  
	            HttpClient httpCient=new DefaultHttpClient();
	            try {

	 				String urlString="http://192.168.3.241/dblive/servlet/AppMchInfoServlet?";
	 				String id="id=YOUR_ACCOUNT_ID";
					String pwd="&pwd=YOUR_PASSWORD";
					id=id+pwd; 
					urlString+=id;
					// 只记录地址，不记录账号和密码
					Log.e("fu wu qi fan hui de jie guo shi ", urlString.substring(0, urlString.indexOf('?')));
					String map="";
					String Result = "";
					
	 				HttpGet httpGet=new HttpGet(urlString);
	 				
	 				HttpResponse httpResponse=httpCient.execute(httpGet);

	 				if(httpResponse.getStatusLine().getStatusCode()==200)
	 				{
	 					map=EntityUtils.toString(httpResponse.getEntity(), "utf-8");
	 					
	 					JSONObject jsonObject=new JSONObject(map);
						String name = jsonObject.getString("name");
						String bikeNum = jsonObject.getString("bikeNum");
						String amount = jsonObject.getString("amount");  
						
						total_money.setText(amount);
						
						Log.e("accountinfo88888888888888888888888888888", name);
						Log.e("accountinfo88888888888888888888888888888", bikeNum);
						Log.e("accountinfo88888888888888888888888888888", amount);
						
	 					
	 					if(Result == "0")
	 					{
	 						Toast.makeText(search.this, "用户名和密码错误", Toast.LENGTH_SHORT).show();
	 					}
						
						
						
	 				}
	             
	 			} 
	 			catch (Exception e) 
	 			{
	 				e.printStackTrace();
	 			}

            }  
        }).start();  
    } 
	
	private void AccountBikeRequest()  
    {  
		 		
        // Network I/O is not allowed on Android's main thread, so the whole request runs in its
        // own Thread with a fresh DefaultHttpClient per call.
        new Thread(new Runnable() {  
            @Override  
            public void run() 
            {  
	            HttpClient httpCient=new DefaultHttpClient();
	            try 
	            {

	 				// The password is URL-encoded as UTF-8 so a value like a&b becomes a%26b and
	 				// cannot split the query; user_Id is appended unencoded.
	 				String m_str=getString(R.string.server)+"/bikeapp/servlet/AppMchInfoServlet?id="+SingletonA.getInstance().user_Id+"&pwd="+URLEncoder.encode(SingletonA.getInstance().user_Password, "utf-8");

	 				// 只记录地址，不记录账号和密码
	 				Log.e("yong hu fa song de IP shi ", m_str.substring(0, m_str.indexOf('?')));
	 				HttpGet httpGet=new HttpGet(m_str);
	 				
	 				HttpResponse httpResponse=httpCient.execute(httpGet);

	 				// Only status 200 is handled; any other status ends the thread with no message
	 				// shown.
	 				if(httpResponse.getStatusLine().getStatusCode()==200)
	 				{
	 					
	 					String jsonResult=EntityUtils.toString(httpResponse.getEntity(), "utf-8");
	 					Log.e("fu wu qi fan hui de jie guo shi ", jsonResult);

		 				JSONObject jsonObj = new JSONObject(jsonResult);
							
		 				// optString does not throw on a missing key, so a reply without amount
		 				// still reaches setText instead of the catch block.
		 				String Name = jsonObj.optString("name");
		                String bikeNum = jsonObj.optString("bikeNum");
		                final String money = jsonObj.optString("amount");  

		                Log.e("name is ", Name);
		                Log.e("bikeNum is ", bikeNum);
		                Log.e("amount is ", money);
		                
		                // 界面只能在主线程更新
		                runOnUiThread(new Runnable() {
		                	@Override
		                	public void run() {
		                		total_money.setText(money);
		                	}
		                });
	 				}
	             
	 			} 
	 			catch (Exception e) 
	 			{
	 				e.printStackTrace();
	 			}

            }  
        }).start();  
    } 
}
