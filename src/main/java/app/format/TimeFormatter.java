package app.format;

import kotlin.text.StringsKt;

import org.joda.time.DateTime;

import settings.SettingsChecker;

import java.text.MessageFormat;

public final class TimeFormatter {

    private final android.content.Context context;
    private final boolean use24Hour;

    public TimeFormatter(android.content.Context c) {
        this.context = c;
        // The setting is read once, here. A later change in settings only affects TimeFormatter
        // objects built afterwards.
        use24Hour = new SettingsChecker(c).isShowEndTimes();
    }

    /**
     * تنسيق الوقت بتنسيق الوقت المحلي للجهاز
     *
     * @param time الوقت المراد تنسيقه
     * @return النص الناتج التنسيق بشكل مختصر مثل 21:18
     */

    public String formatTime(DateTime time) {

        // الحصول على التنسيق المحلي للوقت

        java.text.DateFormat format = android.text.format.DateFormat.getTimeFormat(context);

        if (use24Hour) {

            format.setTimeZone(time.getZone().toTimeZone());

        } // وإلا فإن DateFormat سيقوم بتحويل من UTC إلى نظام الأجهزة

        return format.format(time.toDate());

    }

    /**
     * تنسيق فرق التوقيت مع اسم المنطقة الزمنية
     *
     * @param time الوقت المراد تنسيقه
     * @return النص الناتج مثل +01:00, Europe Paris
     */

    public String formatDate(DateTime time) {
        // The pattern puts args[1], the offset, before args[0]. MessageFormat inserts String
        // arguments unchanged.
        return // pattern
                MessageFormat.format(
                        "{1}, {0}",
                        // args[0]
                        StringsKt.replace(time.getZone().getID(),
                                "_",
                                " ",
                                false),
                        // args[1]
                        formatOffset(time)
                );
    }

    /**
     * تنسيق فرق التوقيت
     *
     * @param time الوقت المراد تنسيقه
     * @return النص الناتج مثل -04:00، أو نص فارغ إذا كان الإعداد معطلاً
     */

    public String formatOffset(DateTime time) {

        if (use24Hour) {

            // getOffset takes the instant, so the millisecond result includes any daylight saving
            // in effect at that instant.
            int offset = time.getZone().toTimeZone().getOffset(time.getMillis());

            // A zero offset counts as positive and prints as +00:00.
            String sign = offset >= 0 ? "+" : "-";

            String format = "%s%02d:%02d";

            // Math.abs keeps both parts unsigned. For example, -16200000 ms gives 4 hours and 270
            // % 60 = 30 minutes, so the text is -04:30.
            Object[] args = {

                    sign,

                    Math.abs(offset) / (60 * 60 * 1000),

                    Math.abs(offset) / (60 * 1000) % 60,

            };

            return String.format(format, args);

        } else {

            // With 24-hour mode off every caller gets an empty offset, formatDate included.
            return "";

        }

    }

    public boolean is24HourFormat() {

        return use24Hour;

    }

}
