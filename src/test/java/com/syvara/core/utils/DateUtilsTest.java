package com.syvara.core.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

/** The countdown text of the activity list and the receipt time of the charge dialogs. */
public class DateUtilsTest {
  private static final long MIN = 60_000L;
  private static final long HOUR = 60 * MIN;
  private static final long DAY = 24 * HOUR;

  @Test
  public void timeDiffDropsLeadingZeroUnitsAndFloorsToMinutes() {
    long now = 1_700_000_000_000L;
    assertEquals("2天3小时15分", DateUtils.getTimeDiff(now + 2 * DAY + 3 * HOUR + 15 * MIN + 59_000, now));
    assertEquals("1天0小时5分", DateUtils.getTimeDiff(now + DAY + 5 * MIN, now));
    assertEquals("3小时0分", DateUtils.getTimeDiff(now + 3 * HOUR, now));
    assertEquals("0分", DateUtils.getTimeDiff(now + 30_000, now));
    assertEquals("0分", DateUtils.getTimeDiff(now - HOUR, now));
  }

  @Test
  public void longTime2TimeUsesTheDefaultZone() {
    TimeZone saved = TimeZone.getDefault();
    try {
      TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
      assertEquals("2023-11-15 06:13:20", DateUtils.longTime2Time(1_700_000_000_000L));
    } finally {
      TimeZone.setDefault(saved);
    }
  }
}
