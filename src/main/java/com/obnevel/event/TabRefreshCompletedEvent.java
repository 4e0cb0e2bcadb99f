/*
 * Carries no data; its type alone signals that a tab refresh completed.
 */
package com.obnevel.event;

public class TabRefreshCompletedEvent {
  //刷新完成
}
