/*
 * The editions are copied into the app's files folder before the launcher activity is built, so it
 * finds them when it starts. The launcher's decor view is then measured and laid out at a fixed
 * 480x800 size, because nothing else gives it a size here. After that the visible texts are
 * printed depth-first and the view is drawn into a bitmap saved as a PNG. NATIVE graphics mode
 * makes the drawing produce real pixels.
 */
package com.ellelor.ellelor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Not a test: starts the app under Robolectric the way Android does, with the editions of
 * -Dedition=DIR (default stubs/editions) where DocumentManager reads them, prints the texts on the
 * launcher's screen and writes a picture of it to target/launcher.png.
 * Run: mvn test -Dtest=StartApp [-Dedition=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File editions = new File(RuntimeEnvironment.getApplication().getFilesDir(), "editions");
        // A relative path is resolved against the working directory. Files.copy without options
        // throws if a target file already exists.
        copy(new File(System.getProperty("edition", "stubs/editions")), editions);

        Activity launcher = Robolectric.buildActivity(DocumentPickerViewController.class).setup().get();
        View root = launcher.getWindow().getDecorView();
        int width = 480, height = 800;
        // EXACTLY specs force the root to 480x800 whatever its layout asks for; without measure
        // and layout, the views would have zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        System.out.println("== " + launcher.getTitle() + " ==");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder is relative to the working directory and must already exist, as it
        // does under Maven; otherwise FileOutputStream throws.
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree, so only what a
        // user could see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void copy(File from, File to) throws Exception {
        if (from.isDirectory()) {
            to.mkdirs();
            // Recurses so that nested folders such as Configuration/ keep their structure under
            // the target.
            for (File child : from.listFiles()) copy(child, new File(to, child.getName()));
        } else {
            Files.copy(from.toPath(), to.toPath());
        }
    }
}
