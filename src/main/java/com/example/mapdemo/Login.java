/*
 * Signs a user in. The screen is prefilled from the saved credentials, and the login button checks
 * that both fields are filled. A background thread then sends the name and password as a GET query
 * to the server and reads an id from the JSON answer. A real id is stored in SingletonA and in the
 * shared preferences, then MainActivity replaces this screen; id "0" shows an error toast instead.
 * The register button opens Authentication.
 */
package com.example.mapdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Login extends Activity{

	private EditText m_UserName;
	private EditText m_UserPassWord;
	Button btn_loginButton;
	Button btn_register;
	/**
	 * Filled by the login click and saved to the preferences after a successful answer; the
	 * background thread itself rebuilds the query from the edit fields.
	 */
	String account= null;
	String userpassword=null;
    /**
     * Set false by the worker thread just before posting the error toast and reset to true by that
     * toast, so each failed login shows the message once.
     */
    public boolean passwordandaccount=true;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_login);

		
		m_UserName=(EditText) findViewById(R.id.qqNum);
		m_UserPassWord = (EditText) findViewById(R.id.qqPassword);
		
		// The same preference file and keys are written after a successful login, so this prefill
		// shows the last account that got in.
		SharedPreferences sp = this.getSharedPreferences("user_information",MODE_PRIVATE);	 
        String userid = sp.getString("account",""); 
        userpassword = sp.getString("pssword","");
        // Both stored values must be non-empty; on a first start the defaults are empty strings
        // and the fields stay blank. The stored password also lands in the userpassword field.
        if(!(userid.isEmpty())&& !(userpassword.isEmpty())){
        	m_UserName.setText(userid);
        	m_UserPassWord.setText(userpassword);
        }
    
		
		btn_loginButton = (Button) findViewById(R.id.qqLoginButton);
		btn_loginButton.setOnClickListener(new View.OnClickListener(){
          @Override
			public void onClick(View v){
			  // Trimmed before the check, so a field of only spaces counts as empty and no request
			  // is sent.
			  account = m_UserName.getText().toString().trim();
			  userpassword = m_UserPassWord.getText().toString().trim();
			  
				if (TextUtils.isEmpty(account) || TextUtils.isEmpty(userpassword)) {
					Toast.makeText(Login.this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
				} else {
				 sendRequestWithHttpClient();
				}
			}
		});
		
		btn_register=(Button) findViewById(R.id.QQregist);
		btn_register.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Login.this, Authentication.class);
		        startActivity(intent);
				
			}
			
		});
	}	
    private void sendRequestWithHttpClient(){
    	// Network calls can't run on the main thread, so each click on the login button starts a
    	// new thread for the request.
    	new Thread(new Runnable(){
			@Override
			public void run(){
				HttpClient httpCient = new DefaultHttpClient();						
				try{
					String urlString =getString(R.string.server)+"/qlbike/servlet/AppMchLoginServlet?";
					String username = "name=";
					String usernamenumber = m_UserName.getText().toString().trim();
					// URLEncoder turns a name like "ab c&d" into "ab+c%26d", so a & inside the
					// name or password cannot split the query; the first "&pwd=" is always the
					// real separator, which the log cut below relies on.
					username = username + URLEncoder.encode(usernamenumber, "utf-8");
					String pwd = "&pwd=";
					String pwdnumber = m_UserPassWord.getText().toString().trim();
					pwd = pwd + URLEncoder.encode(pwdnumber, "utf-8");
					username = username + pwd;
					urlString = urlString + username; 
					// the password part is kept out of the log
					Log.e("fu wu qi fa song de IP di zhi shi  ", urlString.substring(0, urlString.indexOf("&pwd=")));
					HttpGet httpGet = new HttpGet(urlString);
					HttpResponse httpResponse = httpCient.execute(httpGet);
					// Any status other than 200 is dropped without a message to the user.
					int getcode = httpResponse.getStatusLine().getStatusCode();	
					if(getcode== 200){
					Log.e("devtag88888888888888888888888888888","getStatusCode=200");
					HttpEntity entity = httpResponse.getEntity();
					String response= EntityUtils.toString(entity,"utf-8");
					JSONObject json = new JSONObject(response);
					// getString throws if the answer has no id key; the catch below then only
					// prints the stack trace.
					String id = json.getString("id");
					// Stored before the id is checked, so a failed login also leaves "0" here; an
					// empty id matches neither branch below and nothing happens.
					SingletonA.user_Id =id;
					SingletonA.user_Password =userpassword;
					
					Log.e("devtag88888888888888888888888888888", id);
				
					// the server answers with id "0" when the name or password is wrong
					if(id.equals("0")) {
						passwordandaccount = false;
						// the answer arrives on this thread: the message is shown on the UI thread
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(passwordandaccount == false){
									Toast.makeText(Login.this, "用户名或者密码错误", Toast.LENGTH_SHORT).show(); 
									passwordandaccount = true;
								}
							}
						});
					}
					else if (id.isEmpty()==false) {
						// 登录成功才记住账号，错误的账号密码不会顶掉上次的
						SharedPreferences sp =getSharedPreferences("user_information",MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
	
						editor.putString("userid", id);
						editor.putString("account", account);
						editor.putString("pssword", userpassword);
						// commit writes synchronously, so the values are saved before MainActivity
						// starts and this screen is finished.
						editor.commit();
						 Intent intent = new Intent(Login.this, MainActivity.class);
				         startActivity(intent);	
				         // Finishing removes the login screen, so going back from MainActivity
				         // doesn't return to it.
				         finish();						
					}
						}
					
				}catch(Exception e){
					// Network, encoding and JSON errors all end here; the user sees no message.
					e.printStackTrace();
				}
				}
	}).start();
    }
}
