/*
 * Inherits PastReportsApi and adds no members of its own.
 */
package com.galtevia.service

import api.PastReportsApi

interface LocalStore: PastReportsApi
