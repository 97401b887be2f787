/*
 * Shows the personal center. Three text views serve both as navigation items and as the place
 * where the account's name, revenue total and bike total are written once the server answers. On
 * creation the views are bound and clicks are routed through onClick. A background thread then
 * fetches the data using the id and password that Login saved in the shared preferences, and posts
 * the texts back to the UI thread.
 */
package com.example.mapdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

 public class Personalcenter extends Activity implements View.OnClickListener {
 	private TextView btMTrips;
 	private TextView mywallet;
 	private TextView Mynews;
 	private TextView userguide;
 	private Button btback;

 	@Override
 	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.presonal_center);
 		btMTrips = (TextView) findViewById(R.id.btMTrips);//我的行程
 		mywallet = (TextView) findViewById(R.id.mywallet);//我的钱包		
 		Mynews = (TextView) findViewById(R.id.Mynews);//我的消息
 		userguide = (TextView) findViewById(R.id.userguide);//用户指南	
 		// The back button gets its own listener that finishes the activity; userguide gets no
 		// listener at all.
 		btback = (Button)findViewById(R.id.btback);  //返回按钮 
 		btMTrips.setOnClickListener(this);
 		mywallet.setOnClickListener(this);
 		Mynews.setOnClickListener(this);
 		btback.setOnClickListener(new View.OnClickListener() {				
 			@Override
 			public void onClick(View v) {
 				finish();
 			}
 		});
 		
 		// Started once per creation, after the views are bound, because the answer is written into
 		// them.
 		sendRequestPersonalDataHttpClient();
 	}

 	@Override
 	public void onClick(View v) {
 		// Routes clicks from the three text views: trips opens btMTrips, wallet opens search, news
 		// opens Mynews.
 		switch (v.getId()) {	
 		case R.id.btback:
 			onbtback();
 			break;
 		case R.id.btMTrips:
 			onbtbtMTrips();
 			break;
 		case R.id.mywallet:
 			onmywallet();
 			break;
 		case R.id.Mynews:
 			onMynews();
 			break;
 		}
 	}
 	public void onbtback() {
 		finish();
 	}
 	public void onbtbtMTrips() {
 		startActivity(new Intent(this, btMTrips.class));
 	}
 	public void onmywallet() {
 		startActivity(new Intent(this, search.class));
 	}
 	public void onMynews() {
 		startActivity(new Intent(this, Mynews.class));
 	}
 	

	  private void sendRequestPersonalDataHttpClient(){
	    	new Thread(new Runnable(){
				@Override
				public void run(){
					HttpClient httpCient = new DefaultHttpClient();						
					try{
						SharedPreferences sp = Personalcenter.this.getSharedPreferences("user_information",MODE_PRIVATE);	 
				        // Defaults of "0" are used when no login has been saved, so the query then
				        // becomes id=0&pwd=0.
				        String userid = sp.getString("userid","0");
				        String pssword = sp.getString("pssword","0");
						String urlString =getString(R.string.server)+"/qlbike/servlet/AppMchInfoServlet?";
						String id = "id=";
						String idnumber=URLEncoder.encode(userid, "utf-8");
						id = id + idnumber;
						Log.e("id is ",id);
						String pwd2 = "&pwd=";
						String pwdValue=URLEncoder.encode(pssword, "utf-8");
						pwd2 = pwd2 + pwdValue;
						id = id + pwd2;
						// the password part is kept out of the log
						Log.e("2 2 2 id is ",id.substring(0, id.indexOf("&pwd=")));

						urlString = urlString + id; 
						// Logs only the part before the password, as the id line above does;
						// "&pwd=" is always present, so the cut never fails.
						Log.e("fu wu qi fan hui de jie guo shi ", urlString.substring(0, urlString.indexOf("&pwd=")));
						HttpGet httpGet = new HttpGet(urlString);
						HttpResponse httpResponse = httpCient.execute(httpGet);
						int getcode = httpResponse.getStatusLine().getStatusCode();	
						// Only a 200 answer is read; any other status ends the thread with the
						// views unchanged.
						if(getcode== 200){
						HttpEntity entity = httpResponse.getEntity();
						String response= EntityUtils.toString(entity,"utf-8");
						
						JSONObject json = new JSONObject(response);
						// All three keys must be present or getString throws and nothing is shown.
						final String name = json.getString("name");
						final String bikeNum = json.getString("bikeNum");
						final String  amount = json.getString("amount"); 
						
						Log.e("name is ",name);
						Log.e("bikeNum is",bikeNum);
						Log.e("amount is",amount);
						String UserID = "用户名:";
						UserID = UserID + name;
						String Money = "营收总额:";
						Money = Money + amount;
						String UseBikeId = "自行车总量:";
						UseBikeId = UseBikeId + bikeNum;
						// Copied into final locals so the anonymous Runnable can capture them.
						final String userIdText = UserID;
						final String moneyText = Money;
						final String bikeText = UseBikeId;
						// views may only be changed on the UI thread
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The trips, wallet and news entries now show the user name,
								// revenue total and bike total labels, while their click targets
								// stay the same.
								btMTrips.setText(userIdText);
								mywallet.setText(moneyText);
								Mynews.setText(bikeText);
							}
						});
							}
					}catch(Exception e){
						// Network and JSON errors are only printed, and the views keep their
						// layout text.
						e.printStackTrace();
					}
					}
		}).start();
	  }
}
