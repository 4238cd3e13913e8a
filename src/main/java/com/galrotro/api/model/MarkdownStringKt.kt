package com.galrotro.api.model
