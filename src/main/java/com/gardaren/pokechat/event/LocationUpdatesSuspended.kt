/*
 * Event class with no fields, so its type alone is the message.
 */
package com.gardaren.pokechat.event

class LocationUpdatesSuspended {
}
