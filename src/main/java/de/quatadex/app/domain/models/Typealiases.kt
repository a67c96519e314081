package de.quatadex.app.domain.models
