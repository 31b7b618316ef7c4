/*
 * Marker interface with no members, passed to ServiceFactory.create in ClipCheckRepository.
 */
package com.app.base.clipcheck

interface ClipCheckApi
