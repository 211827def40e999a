/*
 * Calls the helpers directly. The date converter writes LocalDateTime values as ISO strings
 * through Jackson and reads them back. The file helper overwrites a file, and the location helper
 * offsets a point by distance and bearing. The tests also check that RxUtil runs its supplier
 * again for each subscriber, and that NoCapsInputFilter lowers capitals while keeping spans.
 */
package com.gardaren.pokechat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Typeface;
import android.location.Location;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.gardaren.pokechat.ui.widget.NoCapsInputFilter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDateTime;

/** The helpers that callers use directly (job 13). */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void dateTimeTypeConverterWritesIsoJsonAndReadsItBack() throws Exception {
        DateTimeTypeConverter converter = new DateTimeTypeConverter();
        LocalDateTime time = LocalDateTime.of(2016, 7, 27, 4, 47, 37);
        JsonFactory factory = new JsonFactory();
        StringWriter out = new StringWriter();
        JsonGenerator generator = factory.createGenerator(out);
        generator.writeStartArray();
        // With no field name and false, the value is written bare inside the array.
        converter.serialize(time, null, false, generator);
        generator.writeStartObject();
        // With a name and true, the value is written as an object field, and a null time writes
        // JSON null.
        converter.serialize(time, "sent", true, generator);
        converter.serialize(null, "read", true, generator);
        generator.writeEndObject();
        generator.writeEndArray();
        generator.close();
        assertEquals("[\"2016-07-27T04:47:37\",{\"sent\":\"2016-07-27T04:47:37\",\"read\":null}]", out.toString());

        JsonParser parser = factory.createParser("[\"2016-07-27T04:47:37\",null]");
        // The first nextToken enters the array and the second moves to the string, which parse
        // reads from the current token.
        parser.nextToken();
        parser.nextToken();
        assertEquals(time, converter.parse(parser));
        parser.nextToken();
        // A JSON null parses to null.
        assertNull(converter.parse(parser));
    }

    @Test
    public void copyInputStreamToFileReplacesTheFile() throws Exception {
        File file = File.createTempFile("copy", ".txt");
        // The old text is longer than the new one, so any bytes the copy fails to truncate would
        // still show in the check.
        Files.write(file.toPath(), "an older and longer text".getBytes(StandardCharsets.UTF_8));
        FileExtensionsKt.copyInputStreamToFile(file, new ByteArrayInputStream("new".getBytes(StandardCharsets.UTF_8)));
        assertEquals("new", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void addDistanceMovesAlongTheBearingAndSetsTheReverseBearing() {
        Location start = new Location("test");
        start.setLatitude(59.0);
        start.setLongitude(18.0);
        // 1000 m at bearing 0 moves north by about 1000 / 111,000 ≈ 0.009 degrees of latitude and
        // leaves the longitude unchanged. The result's bearing points back, 180 degrees.
        Location north = LocationExtensionsKt.addDistance(start, 1000.0, 0f);
        assertEquals(59.009, north.getLatitude(), 0.0005);
        assertEquals(18.0, north.getLongitude(), 1e-9);
        assertEquals(180f, north.getBearing(), 0.001f);
        // East at 90 degrees gives the reverse bearing 270.
        assertEquals(270f, LocationExtensionsKt.addDistance(start, 1000.0, 90f).getBearing(), 0.001f);
    }

    @Test
    public void rxUtilCallsTheFunctionForEachSubscriber() {
        AtomicInteger calls = new AtomicInteger();
        // Each subscription calls the supplier again, so the two calls yield 1 and then 2.
        assertEquals(Integer.valueOf(1), RxUtil.INSTANCE.just(calls::incrementAndGet).toBlocking().single());
        assertEquals(Integer.valueOf(2), RxUtil.INSTANCE.just(calls::incrementAndGet).toBlocking().single());
        // from builds the list on each subscription and emits its items, so the two subscriptions
        // yield [3, 0] and then [4, 0].
        rx.Observable<Integer> from = RxUtil.INSTANCE.from(() -> List.of(calls.incrementAndGet(), 0));
        assertEquals(List.of(3, 0), from.toList().toBlocking().single());
        assertEquals(List.of(4, 0), from.toList().toBlocking().single());
    }

    @Test
    public void noCapsInputFilterLowersCapitalsAndKeepsSpans() {
        NoCapsInputFilter filter = new NoCapsInputFilter();
        SpannableString typed = new SpannableString("xMira");
        typed.setSpan(new StyleSpan(Typeface.BOLD), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Filters only "Mira", at indexes 1 to 5 of the source. The bold span over source indexes
        // 1–3 ("Mi") comes back at 0–2 of the lowered text.
        Spanned lowered = (Spanned) filter.filter(typed, 1, 5, null, 0, 0);
        assertEquals("mira", lowered.toString());
        StyleSpan span = lowered.getSpans(0, 4, StyleSpan.class)[0];
        assertEquals(0, lowered.getSpanStart(span));
        assertEquals(2, lowered.getSpanEnd(span));
        // Plain String input comes back lowered.
        assertEquals("mira", filter.filter("Mira", 0, 4, null, 0, 0));
        // Text with no capitals returns null, which an InputFilter uses to keep the input as
        // typed.
        assertNull(filter.filter("mira vale", 0, 9, null, 0, 0));
    }
}
