/*
 * Supplies Dagger with a new GroupInviteMsgBinder, built with no arguments, on each get() call;
 * create() hands back one shared factory object.
 */
package com.garlafen.module.im.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupInviteMsgBinder_Factory implements Factory<GroupInviteMsgBinder> {
  @Override
  public GroupInviteMsgBinder get() {
    return newInstance();
  }

  public static GroupInviteMsgBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupInviteMsgBinder newInstance() {
    return new GroupInviteMsgBinder();
  }

  // INSTANCE is built lazily the first time create() touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final GroupInviteMsgBinder_Factory INSTANCE = new GroupInviteMsgBinder_Factory();
  }
}
