package com.galrotro.venue.commerce.domain.data
