/*
 * Plays one bundled audio track with Play, Pause and Stop buttons, and steps through a fixed array
 * of 29 drawables in an ImageSwitcher with Next and Previous buttons. onCreate creates the player
 * and sets up every listener. The listeners share the player `mp`, the `playing` flag and the
 * image index `mPosition`. onDestroy releases whichever player instance is current.
 */
package www.nhlwadi.com.anas3;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

public class MainActivity extends AppCompatActivity {
   MediaPlayer mp;
    /**
     * Tracks whether playback is running, so Pause is ignored while paused.
     */
    boolean playing=false;
    private ImageSwitcher sw;
    /**
     * Index into IMAGES of the image on screen. It starts at -1 so the switcher stays empty until
     * the first Next click, which moves it to index 0.
     */
    private int mPosition = -1;

    private static final int[] IMAGES = new int[] { R.drawable.tf1,
            R.drawable.tf2,R.drawable.tf3,R.drawable.tf4,
            R.drawable.tf5,R.drawable.tf6,R.drawable.tf7,
            R.drawable.tf8,R.drawable.tf9,R.drawable.tf10,
            R.drawable.tf11,R.drawable.tf12,R.drawable.tf13,
            R.drawable.tf14,R.drawable.tf15,R.drawable.tf16,
            R.drawable.tf17,R.drawable.tf18,R.drawable.tf19,
            R.drawable.tf20,R.drawable.tf21,R.drawable.tf22,
            R.drawable.tf23,R.drawable.tf24,R.drawable.tf25,
            R.drawable.tf26,R.drawable.tf27,R.drawable.tf28,
            R.drawable.tf29
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button btnPlay = findViewById(R.id.btn_play);
        Button btnStop = findViewById(R.id.btn_stop);
        Button btnPause = findViewById(R.id.btn_pause);
        mp= MediaPlayer.create(this,R.raw.fathaaa);

     btnPlay.setOnClickListener(new View.OnClickListener() {
    @Override
        public void onClick(View view) {
            // Checks the player itself rather than `playing`, so repeated Play clicks never
            // restart or stack playback.
            if(!mp.isPlaying()) {

                mp.start();
                playing=true;

            }
            }
        });
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(playing) {

                    mp.pause();
                    playing=false;

                }
            }
        });
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Releases the player and starts a new one on the same track, so this button
                // restarts from the beginning and leaves playback running.
                mp.release();
                // A released MediaPlayer cannot be reused, so a fresh instance replaces it. The
                // later listeners and onDestroy then act on this new player.
                mp=MediaPlayer.create(MainActivity.this,R.raw.fathaaa);
                mp.start();
                playing=true;

            }
        });
        Button btnNext = findViewById(R.id.bt1);
        Button btnPrev = findViewById(R.id.bt2);
        sw = findViewById(R.id.imgswchr);
        // The factory supplies the ImageViews the switcher alternates between. It must be set
        // before any setImageResource call.
        sw.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                ImageView myView = new ImageView(getApplicationContext());
                myView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                myView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                return myView;
            }
        });
                btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {
                 // Stops at the last index, 28 of 29, so a click there does nothing and the index
                 // never leaves the array.
                 if(mPosition < IMAGES.length -1) {
                mPosition = mPosition + 1;
                sw.setImageResource(IMAGES[mPosition]);
                    }
    }

});
        btnPrev.setOnClickListener(new View.OnClickListener() {
    @Override
            public void onClick(View view) {

                // Requiring a value above 0 keeps Previous from ever returning to -1. Once an
                // image is shown, some image always stays shown.
                if(mPosition > 0) {
            mPosition = mPosition - 1;
            sw.setImageResource(IMAGES[mPosition]);
                }

            }
    });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources when the activity goes away. This is the instance most
        // recently created by Stop, if Stop was used.
        mp.release();
    }
}
