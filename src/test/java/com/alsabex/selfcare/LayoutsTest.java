package com.alsabex.selfcare;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import com.alsabex.selfcare.tw.R;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The screens' layouts: each inflates in the app's theme, and each binding class finds the views it binds. */
public class LayoutsTest extends AppTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final List<String> failures = new ArrayList<>();

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // DataBindingUtil inflates any layout and builds the binding class that DataBinderMapperImpl maps it to.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            check(name, () -> DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.class.getField(name).getInt(null), new FrameLayout(context), true));
        }
        // View binding classes bind by id: a missing view throws.
        Path classes = Path.of(getClass().getClassLoader().getResource("com/alsabex/selfcare/DataBinderMapperImpl.class").toURI())
                .getParent().getParent().getParent().getParent();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path path : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(path).toString().replace(File.separatorChar, '.');
                if (name.endsWith("Binding.class") && !name.matches("(androidx|com\\.google|kotlin)\\..*")) {
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6));
                    for (Method inflate : type.getMethods()) {
                        if (inflate.getName().equals("inflate") && inflate.getParameterCount() == 3
                                && inflate.getParameterTypes()[0] == LayoutInflater.class
                                && inflate.getParameterTypes()[1] == ViewGroup.class) {
                            check(type.getName(), () -> inflate.invoke(null, LayoutInflater.from(context), new FrameLayout(context), false));
                        }
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }

    private void check(String name, java.util.concurrent.Callable<?> inflate) {
        try {
            inflate.call();
        } catch (Throwable t) {
            while (t.getCause() != null) {
                t = t.getCause();
            }
            // A layout that hosts a named fragment inflates only in its own screen, whose job test opens it.
            if (String.valueOf(t.getMessage()).contains("must be within a FragmentActivity")) {
                return;
            }
            failures.add(name + ": " + t);
        }
    }
}
