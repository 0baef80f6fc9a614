package com.bloketech.lockwatch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.AccessStatusConsumer;
import app.billing.ActionBarInsetListener;
import app.billing.BannerClickListener;
import app.billing.BillingManager;
import app.billing.BottomInsetListener;
import app.history.GeneralFragment;
import app.history.MainPagerAdapter;
import app.insets.InsetsListener;

/** The start: the access banner, the notification banner and the pager with the General, History and Help pages. */
public class MainActivity extends AppCompatActivity {
    /** Counts the screens created in this process. */
    public static int sessionId;

    public View banner;
    public TextView bannerText;
    public ImageView bannerIcon;
    public TextView bannerAction;
    public View notificationBanner;
    public ViewPager2 pager;
    public BillingManager billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId++;
        setContentView(R.layout.activity_main);
        banner = findViewById(R.id.banner);
        bannerText = findViewById(R.id.bannerText);
        bannerIcon = findViewById(R.id.bannerIcon);
        bannerAction = findViewById(R.id.bannerAction);
        notificationBanner = findViewById(R.id.notificationBanner);
        notificationBanner.setOnClickListener(new BannerClickListener(this, 1));
        pager = findViewById(R.id.pager);
        pager.setAdapter(new MainPagerAdapter(this));
        // Drawn behind the system bars; the decor's content parent passes the insets on unconsumed, so
        // the action bar and the pager pad themselves clear of the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) getWindow().setDecorFitsSystemWindows(false);
        View decorContentParent = findViewById(androidx.appcompat.R.id.decor_content_parent);
        if (decorContentParent != null) decorContentParent.setOnApplyWindowInsetsListener((v, insets) -> insets);
        View actionBar = findViewById(androidx.appcompat.R.id.action_bar_container);
        if (actionBar != null) InsetsListener.attach(actionBar, new ActionBarInsetListener(this));
        InsetsListener.attach(pager, new BottomInsetListener(0));
        billing = new BillingManager(this);
        billing.connect();
    }

    /** The access state is checked again each time the screen comes back. */
    @Override
    protected void onResume() {
        super.onResume();
        billing.premiumState.then(new AccessStatusConsumer(0, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            new BannerClickListener(this, 0).onClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1101 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            notificationBanner.setVisibility(View.GONE);
        }
    }

    /** Brings the General page's protection switch in line with the device admin state. */
    public void refreshAdminState() {
        Fragment page = getSupportFragmentManager().findFragmentByTag("f0");
        if (page instanceof GeneralFragment) ((GeneralFragment) page).refreshPermissionState();
    }

    /** Asks the system to uninstall the app. */
    public void uninstall() {
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName())));
    }
}
