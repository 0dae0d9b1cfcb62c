package com.welsatec.marketplace;

import android.app.Application;

import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.google.gson.Gson;
import com.welsatec.marketplace.storage.AppDatabase;

import app.account2.AuthManager;
import app.common.CurrencyFormatter;
import app.model.bookmark.ApiService;
import app.socket.SocketManager;
import json.converter.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * The application: builds the services every screen reads through these statics. The API base URL
 * comes from the "marketplace.api.url" system property, or from setBaseUrl before onCreate.
 */
public class App extends Application {
    public static String baseUrl = System.getProperty("marketplace.api.url", "https://api.shop.example/");
    public static String socketUrl = System.getProperty("marketplace.socket.url", "https://api.shop.example/");

    public static AuthManager authManager;
    public static ApiService api;
    public static AppDatabase database;
    public static SocketManager socketManager;
    public static CurrencyFormatter currencyManager;

    public static boolean isLightTheme;
    /** The selected tab's tint is black on the light bar MainActivity starts with (white on a dark one). */
    public static boolean darkIcons = true;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(ApiService.class);
        database = Room.databaseBuilder(this, AppDatabase.class, "marketplace").build();
        authManager = new AuthManager(this);
        socketManager = new SocketManager();
        currencyManager = new CurrencyFormatter(this);
        currencyManager.loadCurrencies();
    }
}
